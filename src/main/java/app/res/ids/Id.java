/*
 * Holds a fixed table of named int constants so that other code can refer to each number by name
 * instead of writing the literal. The values form one unbroken run from 2131361792 to 2131362425,
 * rising by exactly one per declaration, so no two names share a value. There are no methods, no
 * mutable state and no call order to respect. Every field is a static final int with a literal
 * initializer, which makes it a constant variable: other classes compile the number straight into
 * their own code, and reading a field from elsewhere does not initialize this class.
 */
package app.res.ids;

/**
 * Being final, the class cannot be extended, and because it declares no constructor the compiler
 * supplies a public no-argument one; an instance would carry no state, since every member is
 * static. Changing a value here does not reach already compiled callers, because they hold their
 * own copy of the literal, so dependent classes must be recompiled together with this one.
 */
public final class Id {
    /**
     * The run starts here at 2131361792, and each later declaration is one higher, so a field's
     * value equals 2131361792 plus the number of fields declared before it. For example SYM, five
     * declarations after ALT, is 2131361797. The six all-uppercase names are ordinary constants
     * like the rest, and since Java names are case sensitive none of them clashes with a lowercase
     * name.
     */
    public static final int ALT = 2131361792;
    public static final int CTRL = 2131361793;
    public static final int FUNCTION = 2131361794;
    public static final int META = 2131361795;
    public static final int SHIFT = 2131361796;
    public static final int SYM = 2131361797;
    /**
     * action0 continues directly from SYM at 2131361798, and the names from action0 to actions
     * fill 2131361798 through 2131361816, nineteen consecutive values. Names that share a prefix
     * get neighbouring but separate numbers: action_bar is 2131361799 and
     * action_bar_activity_content is 2131361800, so a prefix or substring match on a name says
     * nothing about whether two ids are equal.
     */
    public static final int action0 = 2131361798;
    public static final int action_bar = 2131361799;
    public static final int action_bar_activity_content = 2131361800;
    public static final int action_bar_container = 2131361801;
    public static final int action_bar_root = 2131361802;
    public static final int action_bar_spinner = 2131361803;
    public static final int action_bar_subtitle = 2131361804;
    public static final int action_bar_title = 2131361805;
    public static final int action_container = 2131361806;
    public static final int action_context_bar = 2131361807;
    public static final int action_divider = 2131361808;
    public static final int action_image = 2131361809;
    public static final int action_menu_divider = 2131361810;
    public static final int action_menu_presenter = 2131361811;
    public static final int action_mode_bar = 2131361812;
    public static final int action_mode_bar_stub = 2131361813;
    public static final int action_mode_close_button = 2131361814;
    public static final int action_text = 2131361815;
    public static final int actions = 2131361816;
    public static final int activity_chooser_view_content = 2131361817;
    /**
     * Because all values are distinct, any selection of these names can appear together as case
     * labels in one switch statement, where a repeated value would be a compile error. For example
     * add (2131361818), all (2131361822) and barrier (2131361826) are three different labels, four
     * steps apart each.
     */
    public static final int add = 2131361818;
    public static final int adjust_height = 2131361819;
    public static final int adjust_width = 2131361820;
    public static final int alertTitle = 2131361821;
    public static final int all = 2131361822;
    public static final int always = 2131361823;
    public static final int async = 2131361824;
    public static final int auto = 2131361825;
    /**
     * bottom is 2131361829 and bottom_to_top is 2131361830; being one apart, they show that
     * adjacency in value only reflects adjacency in the declaration list, not any relation between
     * the names.
     */
    public static final int barrier = 2131361826;
    public static final int beginning = 2131361827;
    public static final int blocking = 2131361828;
    public static final int bottom = 2131361829;
    public static final int bottom_to_top = 2131361830;
    /**
     * The five browser_actions_ names take 2131361831 through 2131361835 in declaration order,
     * with browser_actions_header_text lowest and browser_actions_menu_view highest.
     */
    public static final int browser_actions_header_text = 2131361831;
    public static final int browser_actions_menu_item_icon = 2131361832;
    public static final int browser_actions_menu_item_text = 2131361833;
    public static final int browser_actions_menu_items = 2131361834;
    public static final int browser_actions_menu_view = 2131361835;
    /**
     * The names that start with btn run from btnAccept at 2131361836 to btnSyncNow at 2131361854,
     * nineteen values. btnCancel (2131361838), btnCancelReport (2131361839) and btnCancelSync
     * (2131361840) are three separate constants, so comparing against one never matches the
     * others. btnHide, declared at the end of the class, is 2131362423 and lies outside this span.
     */
    public static final int btnAccept = 2131361836;
    public static final int btnAcceptReport = 2131361837;
    public static final int btnCancel = 2131361838;
    public static final int btnCancelReport = 2131361839;
    public static final int btnCancelSync = 2131361840;
    public static final int btnChangePassword = 2131361841;
    public static final int btnClose = 2131361842;
    public static final int btnCloseOrder = 2131361843;
    public static final int btnConnect = 2131361844;
    public static final int btnLogin = 2131361845;
    public static final int btnOutOfStock = 2131361846;
    public static final int btnPrintTest = 2131361847;
    public static final int btnReport = 2131361848;
    public static final int btnResetPassword = 2131361849;
    public static final int btnRetry = 2131361850;
    public static final int btnServe = 2131361851;
    public static final int btnStart = 2131361852;
    public static final int btnSync = 2131361853;
    public static final int btnSyncNow = 2131361854;
    public static final int buttonPanel = 2131361855;
    /**
     * cancel_action is 2131361856, and the three cb names follow at 2131361857, 2131361858 and
     * 2131361859.
     */
    public static final int cancel_action = 2131361856;
    public static final int cbSeparateItem = 2131361857;
    public static final int cbShowOnlyInKitchen = 2131361858;
    public static final int cbShowUnitName = 2131361859;
    /**
     * The ten names starting with cc occupy 2131361860 through 2131361869; ccEditSearch
     * (2131361863) is distinct from edSearch (2131361906) and from edtSearch (2131361914), so the
     * similar spellings cannot be swapped for one another.
     */
    public static final int ccBtnAccept = 2131361860;
    public static final int ccBtnViewHistoryFeedBack = 2131361861;
    public static final int ccClose = 2131361862;
    public static final int ccEditSearch = 2131361863;
    public static final int ccEdtFullName = 2131361864;
    public static final int ccEdtPasswordChange = 2131361865;
    public static final int ccEdtPasswordChangeConfirm = 2131361866;
    public static final int ccEdtPasswordCurrent = 2131361867;
    public static final int ccEdtPhone = 2131361868;
    public static final int ccShimmerLoading = 2131361869;
    /**
     * center, center_horizontal and center_vertical are 2131361870, 2131361871 and 2131361872;
     * each is its own constant, so code that tests for center alone does not also accept the other
     * two.
     */
    public static final int center = 2131361870;
    public static final int center_horizontal = 2131361871;
    public static final int center_vertical = 2131361872;
    public static final int chains = 2131361873;
    public static final int checkbox = 2131361874;
    public static final int chronometer = 2131361875;
    public static final int clip_horizontal = 2131361876;
    public static final int clip_vertical = 2131361877;
    public static final int collapseActionView = 2131361878;
    public static final int container = 2131361879;
    public static final int container_list_order = 2131361880;
    public static final int content = 2131361881;
    public static final int contentPanel = 2131361882;
    public static final int coordinator = 2131361883;
    /**
     * csCancelledContent is 2131361884 and cvOrderCard is 2131361887; custom and customPanel sit
     * between them at 2131361885 and 2131361886.
     */
    public static final int csCancelledContent = 2131361884;
    public static final int custom = 2131361885;
    public static final int customPanel = 2131361886;
    public static final int cvOrderCard = 2131361887;
    public static final int dark = 2131361888;
    public static final int decor_content_parent = 2131361889;
    public static final int default_activity_button = 2131361890;
    public static final int design_bottom_sheet = 2131361891;
    public static final int design_menu_item_action_area = 2131361892;
    public static final int design_menu_item_action_area_stub = 2131361893;
    public static final int design_menu_item_text = 2131361894;
    public static final int design_navigation_view = 2131361895;
    public static final int dimensions = 2131361896;
    public static final int direct = 2131361897;
    public static final int disableHome = 2131361898;
    public static final int divider = 2131361899;
    public static final int done = 2131361900;
    public static final int drawerLayout = 2131361901;
    /**
     * The eight ed names run from edCompanyCode at 2131361902 to edUserName at 2131361909,
     * edit_query follows at 2131361910, and the edt names continue from 2131361911 to 2131361918.
     * edSearch (2131361906) and edtSearch (2131361914) are eight apart and never equal.
     */
    public static final int edCompanyCode = 2131361902;
    public static final int edContent = 2131361903;
    public static final int edCookedQuantity = 2131361904;
    public static final int edPassword = 2131361905;
    public static final int edSearch = 2131361906;
    public static final int edSearchAvailable = 2131361907;
    public static final int edSearchRunOut = 2131361908;
    public static final int edUserName = 2131361909;
    public static final int edit_query = 2131361910;
    public static final int edtBugReportDescription = 2131361911;
    public static final int edtFeedbackDescription = 2131361912;
    public static final int edtIP = 2131361913;
    public static final int edtSearch = 2131361914;
    public static final int edtSenderEmail = 2131361915;
    public static final int edtSenderName = 2131361916;
    public static final int edtSenderPhone = 2131361917;
    public static final int edtText = 2131361918;
    /**
     * end is 2131361919 and end_padder is 2131361920; as elsewhere, a longer name that extends a
     * shorter one gets the next number, not the same one.
     */
    public static final int end = 2131361919;
    public static final int end_padder = 2131361920;
    public static final int enterAlways = 2131361921;
    public static final int enterAlwaysCollapsed = 2131361922;
    public static final int etAutoCompleteSearch = 2131361923;
    /**
     * etMoney at 2131361924 sits between etAutoCompleteSearch (2131361923) and exitUntilCollapsed
     * (2131361925).
     */
    public static final int etMoney = 2131361924;
    public static final int exitUntilCollapsed = 2131361925;
    public static final int expand_activities_button = 2131361926;
    public static final int expanded_menu = 2131361927;
    public static final int fill = 2131361928;
    public static final int fill_horizontal = 2131361929;
    public static final int fill_vertical = 2131361930;
    public static final int filled = 2131361931;
    public static final int fixed = 2131361932;
    public static final int forever = 2131361933;
    /**
     * frameLayout, frameLeft and frameRight take 2131361934 to 2131361936, and the frm names take
     * 2131361937 to 2131361940. frameLeft (2131361935) and frmLeft (2131361938) are three apart,
     * so the two spellings refer to different values.
     */
    public static final int frameLayout = 2131361934;
    public static final int frameLeft = 2131361935;
    public static final int frameRight = 2131361936;
    public static final int frmContent = 2131361937;
    public static final int frmLeft = 2131361938;
    public static final int frmRight = 2131361939;
    public static final int frmRootView = 2131361940;
    public static final int ghost_view = 2131361941;
    /**
     * glide_custom_view_target_tag is 2131361942; it lies inside the same consecutive run as the
     * names around it, so it can be compared or switched on like any other field here.
     */
    public static final int glide_custom_view_target_tag = 2131361942;
    public static final int go = 2131361943;
    public static final int gone = 2131361944;
    public static final int groupInfoOrder = 2131361945;
    public static final int group_divider = 2131361946;
    public static final int groups = 2131361947;
    public static final int guideLineVertical = 2131361948;
    public static final int home = 2131361949;
    public static final int homeAsUp = 2131361950;
    /**
     * The four ibb names are 2131361951 to 2131361954; ibbHelp is 2131361952.
     */
    public static final int ibbChangeOrderView = 2131361951;
    public static final int ibbHelp = 2131361952;
    public static final int ibbNotification = 2131361953;
    public static final int ibbSyncCloud = 2131361954;
    /**
     * icon is 2131361955, icon_group 2131361956 and icon_only 2131361957, three separate values
     * despite the shared stem.
     */
    public static final int icon = 2131361955;
    public static final int icon_group = 2131361956;
    public static final int icon_only = 2131361957;
    public static final int ifRoom = 2131361958;
    public static final int image = 2131361959;
    public static final int imageView = 2131361960;
    /**
     * The img names run from imgClear at 2131361961 to img_minus at 2131361969. imgClear and
     * ivClear (2131361986) are twenty-five apart, so the two clear names cannot stand in for each
     * other.
     */
    public static final int imgClear = 2131361961;
    public static final int imgClose = 2131361962;
    public static final int imgDropdown = 2131361963;
    public static final int imgIcon = 2131361964;
    public static final int imgServeVolume = 2131361965;
    public static final int imgSubmit = 2131361966;
    public static final int imgTick = 2131361967;
    public static final int img_add = 2131361968;
    public static final int img_minus = 2131361969;
    public static final int info = 2131361970;
    public static final int invisible = 2131361971;
    public static final int italic = 2131361972;
    /**
     * The eight itemSetting names use 2131361973 through 2131361980, from itemSettingOrder to
     * itemSettingTimeShowNotifyBooking.
     */
    public static final int itemSettingOrder = 2131361973;
    public static final int itemSettingTimeAllowRollBack = 2131361974;
    public static final int itemSettingTimeAppetiser = 2131361975;
    public static final int itemSettingTimeDessert = 2131361976;
    public static final int itemSettingTimeHigh = 2131361977;
    public static final int itemSettingTimeMainCourse = 2131361978;
    public static final int itemSettingTimeNormal = 2131361979;
    public static final int itemSettingTimeShowNotifyBooking = 2131361980;
    public static final int item_touch_helper_previous_elevation = 2131361981;
    /**
     * The iv names start at ivAvatar, 2131361982, and end at ivWaitingTime, 2131362014,
     * thirty-three consecutive values. ivCheck (2131361984) and ivChecked (2131361985) differ by
     * one, and ivClose (2131361988) differs from imgClose (2131361962) and from ccClose
     * (2131361862).
     */
    public static final int ivAvatar = 2131361982;
    public static final int ivBack = 2131361983;
    public static final int ivCheck = 2131361984;
    public static final int ivChecked = 2131361985;
    public static final int ivClear = 2131361986;
    public static final int ivClock = 2131361987;
    public static final int ivClose = 2131361988;
    public static final int ivConnectStatus = 2131361989;
    public static final int ivDropdown = 2131361990;
    public static final int ivEmpty = 2131361991;
    public static final int ivFilter = 2131361992;
    public static final int ivIcon = 2131361993;
    public static final int ivInfoKDS = 2131361994;
    public static final int ivLanguageThumb = 2131361995;
    public static final int ivLeftDrawAble = 2131361996;
    public static final int ivLogo = 2131361997;
    public static final int ivLogoCukCuk = 2131361998;
    public static final int ivMenu = 2131361999;
    public static final int ivMessageError = 2131362000;
    public static final int ivNew = 2131362001;
    public static final int ivNumberOfPeople = 2131362002;
    public static final int ivOrderBy = 2131362003;
    public static final int ivOrderTypeTitle = 2131362004;
    public static final int ivProcess = 2131362005;
    public static final int ivReturn = 2131362006;
    public static final int ivSearchIP = 2131362007;
    public static final int ivSelected = 2131362008;
    public static final int ivServe = 2131362009;
    public static final int ivServeItem = 2131362010;
    public static final int ivStatus = 2131362011;
    public static final int ivSyncIcon = 2131362012;
    public static final int ivViewDetail = 2131362013;
    public static final int ivWaitingTime = 2131362014;
    /**
     * labelChangeKitchen is 2131362015, labelDisplay 2131362016 and labeled 2131362017.
     */
    public static final int labelChangeKitchen = 2131362015;
    public static final int labelDisplay = 2131362016;
    public static final int labeled = 2131362017;
    public static final int largeLabel = 2131362018;
    /**
     * The six layout names with a capital after the prefix take 2131362019 to 2131362024, and
     * layout_two_button follows at 2131362025.
     */
    public static final int layoutChooseCalendar = 2131362019;
    public static final int layoutContent = 2131362020;
    public static final int layoutRoot = 2131362021;
    public static final int layoutScanIP = 2131362022;
    public static final int layoutSearch = 2131362023;
    public static final int layoutTitle = 2131362024;
    public static final int layout_two_button = 2131362025;
    public static final int left = 2131362026;
    public static final int left_to_right = 2131362027;
    public static final int light = 2131362028;
    /**
     * line1 is 2131362029 and line3 is 2131362030, only one apart, so a digit inside a name does
     * not predict its value.
     */
    public static final int line1 = 2131362029;
    public static final int line3 = 2131362030;
    public static final int linear = 2131362031;
    public static final int linearLayout = 2131362032;
    public static final int listMode = 2131362033;
    public static final int list_item = 2131362034;
    /**
     * The ll names run from llDisplay at 2131362035 to llWebsite at 2131362048, fourteen values;
     * llRootView is 2131362042. llBottom is declared at the end of the class with 2131362424 and
     * is not part of this span.
     */
    public static final int llDisplay = 2131362035;
    public static final int llEmpty = 2131362036;
    public static final int llInformation = 2131362037;
    public static final int llItem = 2131362038;
    public static final int llItemServe = 2131362039;
    public static final int llNewFeature = 2131362040;
    public static final int llNotifyDataChange = 2131362041;
    public static final int llRootView = 2131362042;
    public static final int llSelectBranchKitchen = 2131362043;
    public static final int llSpinner = 2131362044;
    public static final int llTitleDetail = 2131362045;
    public static final int llTitleEditText = 2131362046;
    public static final int llVolume = 2131362047;
    public static final int llWebsite = 2131362048;
    /**
     * The ln names start at lnBottomButton, 2131362049, and end at lnWhiteView, 2131362081,
     * thirty-three values. lnRoot (2131362072) and lnRootView (2131362073) are neighbours, while
     * llRootView (2131362042), rlRootView (2131362157), nsvRootView (2131362117) and frmRootView
     * (2131361940) are all different numbers.
     */
    public static final int lnBottomButton = 2131362049;
    public static final int lnButton = 2131362050;
    public static final int lnButtonContainer = 2131362051;
    public static final int lnChangeColorItem = 2131362052;
    public static final int lnChangeKitchen = 2131362053;
    public static final int lnContactEmail = 2131362054;
    public static final int lnContactPhone = 2131362055;
    public static final int lnContent = 2131362056;
    public static final int lnControlShowMoney = 2131362057;
    public static final int lnDisplayOrderPaid = 2131362058;
    public static final int lnDisplayPickByCustomerOnOrder = 2131362059;
    public static final int lnForum = 2131362060;
    public static final int lnHeader = 2131362061;
    public static final int lnHeaderCancelled = 2131362062;
    public static final int lnHorizontalButton = 2131362063;
    public static final int lnInfoItem = 2131362064;
    public static final int lnLanguage = 2131362065;
    public static final int lnMessageError = 2131362066;
    public static final int lnMiniOrder = 2131362067;
    public static final int lnNumberBadges = 2131362068;
    public static final int lnOrderScreen = 2131362069;
    public static final int lnRealContent = 2131362070;
    public static final int lnReturnOrder = 2131362071;
    public static final int lnRoot = 2131362072;
    public static final int lnRootView = 2131362073;
    public static final int lnScreenSetting = 2131362074;
    public static final int lnServe = 2131362075;
    public static final int lnServeNameAndTime = 2131362076;
    public static final int lnSupport = 2131362077;
    public static final int lnTitle = 2131362078;
    public static final int lnTotalInventoryItem = 2131362079;
    public static final int lnViewCancelled = 2131362080;
    public static final int lnWhiteView = 2131362081;
    /**
     * masked is 2131362082 and media_actions 2131362083; from here the run continues through
     * message, middle and mini to 2131362086.
     */
    public static final int masked = 2131362082;
    public static final int media_actions = 2131362083;
    public static final int message = 2131362084;
    public static final int middle = 2131362085;
    public static final int mini = 2131362086;
    /**
     * The three mstb names are 2131362087, 2131362088 and 2131362089, with mstb_button_view last.
     */
    public static final int mstbLoginMode = 2131362087;
    public static final int mstbPageSize = 2131362088;
    public static final int mstb_button_view = 2131362089;
    public static final int mtrl_child_content_container = 2131362090;
    public static final int mtrl_internal_children_alpha_tag = 2131362091;
    public static final int multiply = 2131362092;
    /**
     * The nav names begin with navBottom at 2131362093 and end with navView at 2131362108, sixteen
     * values in declaration order. navigation_header_container follows at 2131362109 as a separate
     * constant.
     */
    public static final int navBottom = 2131362093;
    public static final int navBugReport = 2131362094;
    public static final int navChangePass = 2131362095;
    public static final int navFeedBack = 2131362096;
    public static final int navInformation = 2131362097;
    public static final int navValvaZo = 2131362098;
    public static final int navLanguage = 2131362099;
    public static final int navLogout = 2131362100;
    public static final int navOutOfStock = 2131362101;
    public static final int navQuantityProcessedReturned = 2131362102;
    public static final int navRate = 2131362103;
    public static final int navReturnItemHistory = 2131362104;
    public static final int navSetting = 2131362105;
    public static final int navShare = 2131362106;
    public static final int navTop = 2131362107;
    public static final int navView = 2131362108;
    public static final int navigation_header_container = 2131362109;
    public static final int never = 2131362110;
    public static final int next = 2131362111;
    public static final int none = 2131362112;
    public static final int normal = 2131362113;
    /**
     * The three notification names use 2131362114 through 2131362116; notification_main_column
     * (2131362115) and notification_main_column_container (2131362116) are one apart.
     */
    public static final int notification_background = 2131362114;
    public static final int notification_main_column = 2131362115;
    public static final int notification_main_column_container = 2131362116;
    public static final int nsvRootView = 2131362117;
    public static final int outline = 2131362118;
    public static final int packed = 2131362119;
    /**
     * pagerMainContent is 2131362120 and pagerOutOfStock 2131362121; btnOutOfStock (2131361846)
     * and navOutOfStock (2131362101) are separate from both.
     */
    public static final int pagerMainContent = 2131362120;
    public static final int pagerOutOfStock = 2131362121;
    public static final int parallax = 2131362122;
    public static final int parent = 2131362123;
    public static final int parentPanel = 2131362124;
    public static final int parent_matrix = 2131362125;
    public static final int percent = 2131362126;
    public static final int pin = 2131362127;
    /**
     * prbLoadNotification is 2131362128, one below process at 2131362129.
     */
    public static final int prbLoadNotification = 2131362128;
    public static final int process = 2131362129;
    public static final int progress_circular = 2131362130;
    public static final int progress_horizontal = 2131362131;
    public static final int radial = 2131362132;
    public static final int radio = 2131362133;
    /**
     * rbDisplayModifierInLine and rbDisplayModifierInMultiline are 2131362134 and 2131362135, and
     * rgDisplayModifier is 2131362151, seventeen higher than the first.
     */
    public static final int rbDisplayModifierInLine = 2131362134;
    public static final int rbDisplayModifierInMultiline = 2131362135;
    /**
     * The ten rcv names take 2131362136 to 2131362145, and recycler follows at 2131362146. rcvMain
     * (2131362140) differs from rvOrder (2131362165) by twenty-five.
     */
    public static final int rcvContent = 2131362136;
    public static final int rcvData = 2131362137;
    public static final int rcvItemAvailable = 2131362138;
    public static final int rcvItemRunOut = 2131362139;
    public static final int rcvMain = 2131362140;
    public static final int rcvNumberPad = 2131362141;
    public static final int rcvPrinter = 2131362142;
    public static final int rcvSettingMaster = 2131362143;
    public static final int rcvShimmer = 2131362144;
    public static final int rcvSimpleList = 2131362145;
    public static final int recycler = 2131362146;
    /**
     * relLoading is 2131362147 and relRootContent 2131362148; rlNoData comes later at 2131362156
     * and rlRootView at 2131362157.
     */
    public static final int relLoading = 2131362147;
    public static final int relRootContent = 2131362148;
    public static final int restart = 2131362149;
    public static final int reverse = 2131362150;
    public static final int rgDisplayModifier = 2131362151;
    public static final int right = 2131362152;
    public static final int right_icon = 2131362153;
    public static final int right_side = 2131362154;
    public static final int right_to_left = 2131362155;
    public static final int rlNoData = 2131362156;
    public static final int rlRootView = 2131362157;
    public static final int root = 2131362158;
    /**
     * The eleven rv names run from rvBranchList at 2131362159 to rvSylaLin at 2131362169; rvOrder
     * (2131362165), rvOrderDetail (2131362166) and rvOrderList (2131362167) are consecutive but
     * unequal.
     */
    public static final int rvBranchList = 2131362159;
    public static final int rvInventoryItemDetail = 2131362160;
    public static final int rvInventoryItemMaster = 2131362161;
    public static final int rvKitchenList = 2131362162;
    public static final int rvLanguageSupport = 2131362163;
    public static final int rvMiniOrder = 2131362164;
    public static final int rvOrder = 2131362165;
    public static final int rvOrderDetail = 2131362166;
    public static final int rvOrderList = 2131362167;
    public static final int rvReturnOrderList = 2131362168;
    public static final int rvSylaLin = 2131362169;
    /**
     * The three save_ names are 2131362170 to 2131362172.
     */
    public static final int save_image_matrix = 2131362170;
    public static final int save_non_transition_alpha = 2131362171;
    public static final int save_scale_type = 2131362172;
    public static final int screen = 2131362173;
    public static final int scroll = 2131362174;
    public static final int scrollIndicatorDown = 2131362175;
    public static final int scrollIndicatorUp = 2131362176;
    public static final int scrollView = 2131362177;
    public static final int scrollable = 2131362178;
    /**
     * The eleven search names take 2131362179 to 2131362189. search (2131362179) is a different
     * value from edSearch (2131361906), edtSearch (2131361914) and layoutSearch (2131362023).
     */
    public static final int search = 2131362179;
    public static final int search_badge = 2131362180;
    public static final int search_bar = 2131362181;
    public static final int search_button = 2131362182;
    public static final int search_close_btn = 2131362183;
    public static final int search_edit_frame = 2131362184;
    public static final int search_go_btn = 2131362185;
    public static final int search_mag_icon = 2131362186;
    public static final int search_plate = 2131362187;
    public static final int search_src_text = 2131362188;
    public static final int search_voice_btn = 2131362189;
    public static final int select_dialog_listview = 2131362190;
    public static final int selected = 2131362191;
    public static final int send = 2131362192;
    public static final int shimmer = 2131362193;
    public static final int shortcut = 2131362194;
    public static final int showCustom = 2131362195;
    public static final int showHome = 2131362196;
    public static final int showTitle = 2131362197;
    /**
     * skbServeVolume is 2131362198; imgServeVolume (2131361965) is a different constant, 233
     * lower.
     */
    public static final int skbServeVolume = 2131362198;
    public static final int smallLabel = 2131362199;
    public static final int snackbar_action = 2131362200;
    public static final int snackbar_text = 2131362201;
    public static final int snap = 2131362202;
    public static final int snapMargins = 2131362203;
    public static final int spacer = 2131362204;
    public static final int split_action_bar = 2131362205;
    /**
     * The four spn names take 2131362206 to 2131362209, with spnUnit last.
     */
    public static final int spnFeedbackType = 2131362206;
    public static final int spnItemCategory = 2131362207;
    public static final int spnItemType = 2131362208;
    public static final int spnUnit = 2131362209;
    public static final int spread = 2131362210;
    public static final int spread_inside = 2131362211;
    /**
     * src_atop, src_in and src_over are 2131362212, 2131362213 and 2131362214.
     */
    public static final int src_atop = 2131362212;
    public static final int src_in = 2131362213;
    public static final int src_over = 2131362214;
    public static final int standard = 2131362215;
    public static final int start = 2131362216;
    public static final int status_bar_latest_event_content = 2131362217;
    public static final int stretch = 2131362218;
    public static final int submenuarrow = 2131362219;
    public static final int submit_area = 2131362220;
    /**
     * The sw names run from swAlwaysOnScreen at 2131362221 to swVoiceNotify at 2131362237,
     * seventeen values; swDisplay (2131362223) and swDisplayDishPrice (2131362224) are separate
     * despite the shared prefix.
     */
    public static final int swAlwaysOnScreen = 2131362221;
    public static final int swChangeItemColor = 2131362222;
    public static final int swDisplay = 2131362223;
    public static final int swDisplayDishPrice = 2131362224;
    public static final int swDisplayModifierPrice = 2131362225;
    public static final int swDisplayPickByCustomerOnOrder = 2131362226;
    public static final int swDisplayUnitName = 2131362227;
    public static final int swHideOrderPaid = 2131362228;
    public static final int swHideServedItem = 2131362229;
    public static final int swOnOffPrint = 2131362230;
    public static final int swOrderList = 2131362231;
    public static final int swRefresh = 2131362232;
    public static final int swReturnOrder = 2131362233;
    public static final int swTotalInventoryItemList = 2131362234;
    public static final int swUseConfirmProcess = 2131362235;
    public static final int swUseSylaLinStorage = 2131362236;
    public static final int swVoiceNotify = 2131362237;
    /**
     * tabLayout and tabMode are 2131362238 and 2131362239, and the three tag_ names follow at
     * 2131362240 to 2131362242.
     */
    public static final int tabLayout = 2131362238;
    public static final int tabMode = 2131362239;
    public static final int tag_transition_group = 2131362240;
    public static final int tag_unhandled_key_event_manager = 2131362241;
    public static final int tag_unhandled_key_listeners = 2131362242;
    /**
     * The eight tb names take 2131362243 to 2131362250, from tbCancelItem to tbReturnItem.
     */
    public static final int tbCancelItem = 2131362243;
    public static final int tbCancelOrder = 2131362244;
    public static final int tbMergeOrder = 2131362245;
    public static final int tbMoveItem = 2131362246;
    public static final int tbMoveTable = 2131362247;
    public static final int tbNewItem = 2131362248;
    public static final int tbNewOrder = 2131362249;
    public static final int tbReturnItem = 2131362250;
    /**
     * text is 2131362251 and text2 is 2131362252, while textView2 is 2131362256; the trailing
     * digit in these names is not an offset from text.
     */
    public static final int text = 2131362251;
    public static final int text2 = 2131362252;
    public static final int textSpacerNoButtons = 2131362253;
    public static final int textSpacerNoTitle = 2131362254;
    public static final int textStart = 2131362255;
    public static final int textView2 = 2131362256;
    /**
     * text_input_password_toggle is 2131362257, and the three textinput names follow at 2131362258
     * to 2131362260.
     */
    public static final int text_input_password_toggle = 2131362257;
    public static final int textinput_counter = 2131362258;
    public static final int textinput_error = 2131362259;
    public static final int textinput_helper_text = 2131362260;
    /**
     * time, title, titleDividerNoCustom and title_template use 2131362261 to 2131362264; tvTitle
     * (2131362385) is a different value from title.
     */
    public static final int time = 2131362261;
    public static final int title = 2131362262;
    public static final int titleDividerNoCustom = 2131362263;
    public static final int title_template = 2131362264;
    public static final int toolbar = 2131362265;
    public static final int top = 2131362266;
    public static final int topPanel = 2131362267;
    public static final int top_to_bottom = 2131362268;
    public static final int touch_outside = 2131362269;
    /**
     * The five transition_ names are 2131362270 to 2131362274.
     */
    public static final int transition_current_scene = 2131362270;
    public static final int transition_layout_save = 2131362271;
    public static final int transition_position = 2131362272;
    public static final int transition_scene_layoutid_cache = 2131362273;
    public static final int transition_transform = 2131362274;
    /**
     * The tv names run from tvAdditionList at 2131362275 to tvlastChangeInfo at 2131362405, 131
     * consecutive values. tvlastChangeInfo and tvLastChangeInfoDesc (2131362333) differ in a
     * letter's case as well as the suffix and are unrelated numbers. tvListItemsCount is declared
     * at the end of the class with 2131362425 and lies outside this span.
     */
    public static final int tvAdditionList = 2131362275;
    public static final int tvAppDescription = 2131362276;
    public static final int tvAppVersion = 2131362277;
    public static final int tvBookingTime = 2131362278;
    public static final int tvBranchName = 2131362279;
    public static final int tvCashier = 2131362280;
    public static final int tvChildDescription = 2131362281;
    public static final int tvChildName = 2131362282;
    public static final int tvCloseOrder = 2131362283;
    public static final int tvCommodity = 2131362284;
    public static final int tvContactEmail = 2131362285;
    public static final int tvContactPhone = 2131362286;
    public static final int tvContent = 2131362287;
    public static final int tvCookedQuantity = 2131362288;
    public static final int tvCopyright = 2131362289;
    public static final int tvCustomeServe = 2131362290;
    public static final int tvCustomer = 2131362291;
    public static final int tvCustomerHeader = 2131362292;
    public static final int tvDate = 2131362293;
    public static final int tvDescription = 2131362294;
    public static final int tvDisplayName = 2131362295;
    public static final int tvError = 2131362296;
    public static final int tvForgotPassword = 2131362297;
    public static final int tvGroupHeader = 2131362298;
    public static final int tvHeader = 2131362299;
    public static final int tvHideItem = 2131362300;
    public static final int tvHorizontalWaitNumber = 2131362301;
    /**
     * tvIP (2131362302) and tvIp (2131362306) differ only in letter case yet are separate
     * constants four apart, and tvIpAddress is 2131362307; a lookup by name must match the exact
     * spelling.
     */
    public static final int tvIP = 2131362302;
    public static final int tvIcon = 2131362303;
    public static final int tvIconOrderType = 2131362304;
    public static final int tvInventoryItemName = 2131362305;
    public static final int tvIp = 2131362306;
    public static final int tvIpAddress = 2131362307;
    public static final int tvItemAddition = 2131362308;
    public static final int tvItemName = 2131362309;
    public static final int tvKey = 2131362310;
    /**
     * The digit keys are not laid out as tvKey0 plus the digit, because tvKey000 sits between
     * tvKey0 and tvKey1. tvKey0 is 2131362311, tvKey000 2131362312, tvKey1 2131362313, and so on
     * up to tvKey9 at 2131362321; for example tvKey5 is 2131362317, six above tvKey0, so adding a
     * digit to tvKey0 lands on the wrong key.
     */
    public static final int tvKey0 = 2131362311;
    public static final int tvKey000 = 2131362312;
    public static final int tvKey1 = 2131362313;
    public static final int tvKey2 = 2131362314;
    public static final int tvKey3 = 2131362315;
    public static final int tvKey4 = 2131362316;
    public static final int tvKey5 = 2131362317;
    public static final int tvKey6 = 2131362318;
    public static final int tvKey7 = 2131362319;
    public static final int tvKey8 = 2131362320;
    public static final int tvKey9 = 2131362321;
    /**
     * tvKeyAccept through tvKeyUp take 2131362322 to 2131362330, directly after tvKey9.
     */
    public static final int tvKeyAccept = 2131362322;
    public static final int tvKeyClear = 2131362323;
    public static final int tvKeyComma = 2131362324;
    public static final int tvKeyDown = 2131362325;
    public static final int tvKeyEqual = 2131362326;
    public static final int tvKeyMinus = 2131362327;
    public static final int tvKeyNegative = 2131362328;
    public static final int tvKeyPlus = 2131362329;
    public static final int tvKeyUp = 2131362330;
    /**
     * tvKitchenName is 2131362331; tvNameBranchKitchen (2131362340) and labelChangeKitchen
     * (2131362015) are separate values.
     */
    public static final int tvKitchenName = 2131362331;
    public static final int tvLabel = 2131362332;
    public static final int tvLastChangeInfoDesc = 2131362333;
    public static final int tvLoginTitle = 2131362334;
    public static final int tvMessage = 2131362335;
    public static final int tvMessageEmpty = 2131362336;
    public static final int tvMessageError = 2131362337;
    public static final int tvMisa = 2131362338;
    public static final int tvName = 2131362339;
    public static final int tvNameBranchKitchen = 2131362340;
    public static final int tvNameDish = 2131362341;
    public static final int tvNoData = 2131362342;
    public static final int tvNoteKitchenbar = 2131362343;
    public static final int tvNumberBadges = 2131362344;
    public static final int tvNumberOfPeople = 2131362345;
    public static final int tvOK = 2131362346;
    public static final int tvOrder = 2131362347;
    public static final int tvOrderInfo = 2131362348;
    public static final int tvOrderInfoTitle = 2131362349;
    public static final int tvOrderNo = 2131362350;
    public static final int tvOrderTypeTitle = 2131362351;
    public static final int tvOriginalQuantity = 2131362352;
    public static final int tvOtherLanguage = 2131362353;
    public static final int tvParentCombo = 2131362354;
    public static final int tvParentDescription = 2131362355;
    public static final int tvParentName = 2131362356;
    public static final int tvPickByCustomer = 2131362357;
    public static final int tvPrice = 2131362358;
    public static final int tvPromotion = 2131362359;
    /**
     * tvQuantity is 2131362360, with tvQuantityCancel, tvQuantityReturn and
     * tvQuantityReturnSAInvoice at 2131362361 to 2131362363 and tvRealityQuantity at 2131362364.
     */
    public static final int tvQuantity = 2131362360;
    public static final int tvQuantityCancel = 2131362361;
    public static final int tvQuantityReturn = 2131362362;
    public static final int tvQuantityReturnSAInvoice = 2131362363;
    public static final int tvRealityQuantity = 2131362364;
    public static final int tvRedAsterisk = 2131362365;
    public static final int tvRefDetail = 2131362366;
    public static final int tvRefMaster = 2131362367;
    public static final int tvRetry = 2131362368;
    public static final int tvReturnByKitchen = 2131362369;
    public static final int tvServe = 2131362370;
    public static final int tvServeAll = 2131362371;
    public static final int tvSetting = 2131362372;
    public static final int tvSkip = 2131362373;
    public static final int tvSortName = 2131362374;
    public static final int tvStatus = 2131362375;
    public static final int tvSupportLanguage = 2131362376;
    public static final int tvSyncMessage = 2131362377;
    public static final int tvTableName = 2131362378;
    public static final int tvTableOrOrderNo = 2131362379;
    public static final int tvTakeAway = 2131362380;
    public static final int tvText = 2131362381;
    public static final int tvTime = 2131362382;
    public static final int tvTimeDelivery = 2131362383;
    public static final int tvTimeLastSyncDate = 2131362384;
    /**
     * tvTitle (2131362385), tvTitleDialog (2131362386) and tvTitleEdit (2131362387) are
     * consecutive but distinct.
     */
    public static final int tvTitle = 2131362385;
    public static final int tvTitleDialog = 2131362386;
    public static final int tvTitleEdit = 2131362387;
    /**
     * The six tvTotal names use 2131362388 to 2131362393; tvTotalQuantity (2131362390) is thirty
     * above tvQuantity (2131362360).
     */
    public static final int tvTotal = 2131362388;
    public static final int tvTotalCancel = 2131362389;
    public static final int tvTotalQuantity = 2131362390;
    public static final int tvTotalQuantityCancel = 2131362391;
    public static final int tvTotalQuantityReturn = 2131362392;
    public static final int tvTotalRealityQuantity = 2131362393;
    public static final int tvTypeMenu = 2131362394;
    public static final int tvUndo = 2131362395;
    public static final int tvUnit = 2131362396;
    public static final int tvUnitPrice = 2131362397;
    public static final int tvUserName = 2131362398;
    public static final int tvValue = 2131362399;
    public static final int tvVersion = 2131362400;
    public static final int tvWaitNumber = 2131362401;
    public static final int tvWaitingTime = 2131362402;
    public static final int tvWebsiteUrl = 2131362403;
    /**
     * tv_priority_time is 2131362404 and tvlastChangeInfo 2131362405, the last two tv names in the
     * main run.
     */
    public static final int tv_priority_time = 2131362404;
    public static final int tvlastChangeInfo = 2131362405;
    /**
     * uniform, unlabeled, up and useLogo take 2131362406 to 2131362409; unlabeled (2131362407) and
     * labeled (2131362017) are different values.
     */
    public static final int uniform = 2131362406;
    public static final int unlabeled = 2131362407;
    public static final int up = 2131362408;
    public static final int useLogo = 2131362409;
    /**
     * vFormLogin is 2131362410 and vSeparate 2131362411, followed by the four view names at
     * 2131362412 to 2131362415 and view_offset_helper at 2131362416.
     */
    public static final int vFormLogin = 2131362410;
    public static final int vSeparate = 2131362411;
    public static final int viewCancelled = 2131362412;
    public static final int viewLoading = 2131362413;
    public static final int viewSelected = 2131362414;
    public static final int viewTutorial = 2131362415;
    public static final int view_offset_helper = 2131362416;
    /**
     * visible is 2131362417; gone (2131361944) and invisible (2131361971) are separate constants,
     * so code that tests for one of the three does not match the others.
     */
    public static final int visible = 2131362417;
    public static final int wbContent = 2131362418;
    public static final int wide = 2131362419;
    public static final int withText = 2131362420;
    public static final int wrap = 2131362421;
    /**
     * wrap_content, at 2131362422, is the last value of the main run; btnHide picks up the next
     * number, 2131362423, so the added names continue the run with no gap and no overlap.
     */
    public static final int wrap_content = 2131362422;
    /**
     * Ids the code uses that the list above lacked; they follow it.
     */
    public static final int btnHide = 2131362423;
    /**
     * llBottom is 2131362424, one above btnHide, and differs from llDisplay through llWebsite,
     * which end at 2131362048.
     */
    public static final int llBottom = 2131362424;
    /**
     * tvListItemsCount, at 2131362425, is the highest value in the class; together with the names
     * above it makes 634 constants covering 2131361792 through 2131362425. The next number after
     * it is 2131362426, and int still has 16121222 values left before its maximum of 2147483647.
     */
    public static final int tvListItemsCount = 2131362425;
}

/*
 * Holds one set of option values as a flat record of flags, digit counts, rates and text settings,
 * with no behaviour beyond reading and writing them. Every field is public, and most also have a
 * final get/set pair that only reads or assigns that same field, so code may use either path and
 * both see the same state. No setter validates, copies or derives anything, and no method reads
 * one field to compute another. A few fields start with non-zero defaults. All others start at the
 * Java defaults of false, 0, 0.0 or null until set.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Declared final, so no subclass can override the accessors, and a reference of this type always
 * has exactly the plain read and write behaviour shown here.
 */
public final class DBOptionValues {

    public boolean PrintKitchenBarCheckOrder;    // tự động in phiếu yêu cầu CB khi On/Off
    /**
     * This is a plain int with no range check, like UnitPriceDecimalDigits, AmountDecimalDigits
     * and QuantityDecimalDigits. The setter stores negative or very large values unchanged, and an
     * instance where it was never set reports 0 digits.
     */
    public int CoefficientDecimalDigits;   //Số chữ số hiển thị phần thập phân hệ số
    public boolean HasServiceRate;
    public boolean MustCloseShiftRecord;
    /**
     * ServiceRate, AmountService and VATRate are stored exactly as given. Nothing here ties them
     * to HasServiceRate, HasAmountService or HasVATRate, so a rate may be non-zero while its flag
     * is false, and the reverse.
     */
    public double ServiceRate;
    public boolean UsingContinuousSAInvoiceRefNo;
    /**
     * TimeZoneCode, TimeZoneValue and ZoneID are three independent nullable strings. Setting one
     * leaves the others untouched, and none of them is parsed or checked here.
     */
    @Nullable
    public String TimeZoneCode;
    /**
     * Defaults to 2 rather than 0, so a new instance that never had this value assigned reports 2.
     * The setter accepts any int, including 0 or negatives, without adjustment.
     */
    public int OrderHistoryDay = 2;
    public double AmountService;
    @Nullable
    public String ApplyTaxType;
    @Nullable
    public String Denomination;
    public boolean VATForShip;
    public boolean HasAmountService;
    public boolean HasCalcServiceWhenRequire;
    public boolean AllowCashierDiscountOrInviteDish; //Quyền Cho phép thu ngân chiết khấu/ mời món của cơ sở
    @Nullable
    public String ExchangeCurrency;
    public boolean ConfirmWhenChangeTaxFeeVoucher;
    @Nullable
    public String PrintFooter;
    public int UnitPriceDecimalDigits;
    public boolean DisplayMemberCardNo;
    @Nullable
    public String TaxCode;
    @Nullable
    public String SymbolCurrency;
    public boolean IsUsedPaymentTypeByCard;
    /**
     * ExchangeAmount and ExchangeCurrency are stored side by side, but nothing in this class
     * converts any amount with them. Each keeps whatever was last assigned, and the amount is 0.0
     * until set.
     */
    public double ExchangeAmount;
    /**
     * Starts true, unlike most flags here. Together with the OrderHistoryDay default, a new
     * instance reports history storage as on with 2 days.
     */
    public boolean HasOrderHistoryStorage = true;
    public boolean ConfirmAdminWhenEditSAInvoice;
    public boolean RequiredNumberOfPeopleWhenCreateOrder;
    /**
     * Kept as a raw nullable string. No date format is parsed or checked when it is set, so any
     * text, including an empty string, is stored as passed.
     */
    @Nullable
    public String LastCloseBookDateTime;
    public boolean HasVATRate;
    public boolean HasCalcService;
    public boolean ConfirmAdminWhenCancelOrder;
    /**
     * Starts true, so an instance that never receives this value reports that images are shown.
     */
    public boolean DisplayImageMenu = true;
    @Nullable
    public String TimeZoneValue;
    @Nullable
    public String DenominationHasConfig;
    @NotNull
    public String GeneralDecimalSeparator = ".";
    public boolean ConfirmWhenDecreaseQuanity;
    public int AmountDecimalDigits;
    public double TimeCustomer;
    public boolean IsApplySalePolicyByTimeSlot;
    public boolean IsUsedPaymentTypeByVoucher;
    public boolean IsUsedPaymentTypeByDebit;
    public boolean ConfirmWhenIncreaseQuantity;
    /**
     * This company code is separate from the one kept in DataMemoryStore. Nothing in either class
     * copies one into the other, so they can differ.
     */
    @Nullable
    public String CompanyCode;
    public boolean IsPublish5Food;
    /**
     * NumberNegativePattern and RestaurantType are plain ints with no list of allowed values here.
     * Any int is stored, and an unset instance holds 0.
     */
    public int NumberNegativePattern;
    /**
     * Starts as ",". With GeneralDecimalSeparator at ".", the defaults describe a grouping like
     * 1,234.5. Nothing here stops both separators from being set to the same string.
     */
    @NotNull
    public String GeneralGroupSeparator = ",";
    @Nullable
    public String MainCurrency;
    @Nullable
    public String PositionCurrency;
    public boolean IsAllowMutilServeDish;
    public boolean NotShowRevenueForCasher;
    public boolean AllowDiningList;
    public boolean HasPrintSAInvoiceTemporary;
    @Nullable
    public String RestaurantTel;
    @Nullable
    public String LoginMode;
    public boolean ConfirmWhenCheckOrder;
    public int RestaurantType;
    public boolean HasVATRateWhenRequire;
    public boolean IsRestaurantChain;
    public double VATRate;
    public boolean ConfirmEditDeleteDeposit;
    public boolean IsPublishCoupon;
    public boolean AutoDisplayNoOfPaxWhenSelectTable;

    @Nullable
    public String ZoneID;
    public boolean AllowAdjustPrice;
    public boolean IsUseMemberShip5Food;

    /**
     * Every accessor pair in this class has this shape: the getter returns the field as it is, and
     * the setter assigns the argument directly. A value written through the public field is
     * therefore seen by the getter, and the reverse also holds.
     */
    @Nullable
    public final String getCompanyCode() {
        return CompanyCode;
    }

    public final void setCompanyCode(@Nullable String companyCode) {
        CompanyCode = companyCode;
    }

    @Nullable
    public final String getRestaurantName() {
        return RestaurantName;
    }

    public final void setRestaurantName(@Nullable String restaurantName) {
        RestaurantName = restaurantName;
    }

    @Nullable
    public final String getRestaurantAddress() {
        return RestaurantAddress;
    }

    public final void setRestaurantAddress(@Nullable String restaurantAddress) {
        RestaurantAddress = restaurantAddress;
    }

    public final boolean getIsUsedPaymentTypeByCard() {
        return IsUsedPaymentTypeByCard;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field. Without it the parameter would be assigned to itself and the
     * field would stay unchanged.
     */
    public final void setIsUsedPaymentTypeByCard(boolean IsUsedPaymentTypeByCard) {
        this.IsUsedPaymentTypeByCard = IsUsedPaymentTypeByCard;
    }

    public final boolean getIsUsedPaymentTypeByCash() {
        return IsUsedPaymentTypeByCash;
    }

    public final void setIsUsedPaymentTypeByCash(boolean IsUsedPaymentTypeByCash) {
        this.IsUsedPaymentTypeByCash = IsUsedPaymentTypeByCash;
    }

    /**
     * These fields are declared after the accessors that use them. Java resolves field names
     * across the whole class body, so their position has no effect on the getters and setters
     * above.
     */
    @Nullable
    public String RestaurantName;
    @Nullable
    public String RestaurantAddress;
    public boolean IsUsedPaymentTypeByCash;

    public final double getAmountService() {
        return AmountService;
    }

    public final void setAmountService(double amountService) {
        AmountService = amountService;
    }

    @Nullable
    public final String getApplyTaxType() {
        return ApplyTaxType;
    }

    public final void setApplyTaxType(@Nullable String applyTaxType) {
        ApplyTaxType = applyTaxType;
    }

    public final boolean getAllowCashierDiscountOrInviteDish() {
        return AllowCashierDiscountOrInviteDish;
    }

    public final void setAllowCashierDiscountOrInviteDish(boolean allowCashierDiscountOrInviteDish) {
        AllowCashierDiscountOrInviteDish = allowCashierDiscountOrInviteDish;
    }

    @Nullable
    public final String getExchangeCurrency() {
        return ExchangeCurrency;
    }

    public final void setExchangeCurrency(@Nullable String exchangeCurrency) {
        ExchangeCurrency = exchangeCurrency;
    }

    public final boolean getConfirmWhenChangeTaxFeeVoucher() {
        return ConfirmWhenChangeTaxFeeVoucher;
    }

    public final void setConfirmWhenChangeTaxFeeVoucher(boolean confirmWhenChangeTaxFeeVoucher) {
        ConfirmWhenChangeTaxFeeVoucher = confirmWhenChangeTaxFeeVoucher;
    }

    @Nullable
    public final String getPrintFooter() {
        return PrintFooter;
    }

    public final void setPrintFooter(@Nullable String printFooter) {
        PrintFooter = printFooter;
    }

    public final int getUnitPriceDecimalDigits() {
        return UnitPriceDecimalDigits;
    }

    public final void setUnitPriceDecimalDigits(int unitPriceDecimalDigits) {
        UnitPriceDecimalDigits = unitPriceDecimalDigits;
    }

    public final boolean getDisplayMemberCardNo() {
        return DisplayMemberCardNo;
    }

    public final void setDisplayMemberCardNo(boolean displayMemberCardNo) {
        DisplayMemberCardNo = displayMemberCardNo;
    }

    @Nullable
    public final String getTaxCode() {
        return TaxCode;
    }

    public final void setTaxCode(@Nullable String taxCode) {
        TaxCode = taxCode;
    }

    @Nullable
    public final String getSymbolCurrency() {
        return SymbolCurrency;
    }

    public final void setSymbolCurrency(@Nullable String symbolCurrency) {
        SymbolCurrency = symbolCurrency;
    }

    public final double getExchangeAmount() {
        return ExchangeAmount;
    }

    public final void setExchangeAmount(double exchangeAmount) {
        ExchangeAmount = exchangeAmount;
    }

    public final boolean getConfirmAdminWhenEditSAInvoice() {
        return ConfirmAdminWhenEditSAInvoice;
    }

    public final void setConfirmAdminWhenEditSAInvoice(boolean confirmAdminWhenEditSAInvoice) {
        ConfirmAdminWhenEditSAInvoice = confirmAdminWhenEditSAInvoice;
    }

    public final int getQuantityDecimalDigits() {
        return QuantityDecimalDigits;
    }

    public final void setQuantityDecimalDigits(int quantityDecimalDigits) {
        QuantityDecimalDigits = quantityDecimalDigits;
    }

    public final boolean getRequiredNumberOfPeopleWhenCreateOrder() {
        return RequiredNumberOfPeopleWhenCreateOrder;
    }

    public final void setRequiredNumberOfPeopleWhenCreateOrder(boolean requiredNumberOfPeopleWhenCreateOrder) {
        RequiredNumberOfPeopleWhenCreateOrder = requiredNumberOfPeopleWhenCreateOrder;
    }

    @Nullable
    public final String getLastCloseBookDateTime() {
        return LastCloseBookDateTime;
    }

    public final void setLastCloseBookDateTime(@Nullable String lastCloseBookDateTime) {
        LastCloseBookDateTime = lastCloseBookDateTime;
    }

    public final boolean getHasVATRate() {
        return HasVATRate;
    }

    public final void setHasVATRate(boolean hasVATRate) {
        HasVATRate = hasVATRate;
    }

    public final boolean getHasCalcService() {
        return HasCalcService;
    }

    public final void setHasCalcService(boolean hasCalcService) {
        HasCalcService = hasCalcService;
    }

    public final boolean getConfirmAdminWhenCancelOrder() {
        return ConfirmAdminWhenCancelOrder;
    }

    public final void setConfirmAdminWhenCancelOrder(boolean confirmAdminWhenCancelOrder) {
        ConfirmAdminWhenCancelOrder = confirmAdminWhenCancelOrder;
    }

    public int QuantityDecimalDigits; //Số chữ số hiển thị phần thập phân số lượng

    public final boolean getDisplayImageMenu() {
        return DisplayImageMenu;
    }

    public final void setDisplayImageMenu(boolean displayImageMenu) {
        DisplayImageMenu = displayImageMenu;
    }

    @Nullable
    public final String getTimeZoneValue() {
        return TimeZoneValue;
    }

    public final void setTimeZoneValue(@Nullable String timeZoneValue) {
        TimeZoneValue = timeZoneValue;
    }

    /**
     * Denomination has a getter but no setter, so it can only be written through the public field.
     * It is a single string, kept apart from the Denominations list and from
     * DenominationHasConfig, and nothing here converts between them.
     */
    @Nullable
    public final String getDenomination() {
        return Denomination;
    }

    @Nullable
    public final String getDenominationHasConfig() {
        return DenominationHasConfig;
    }

    public final void setDenominationHasConfig(@Nullable String denominationHasConfig) {
        DenominationHasConfig = denominationHasConfig;
    }

    /**
     * Returns the stored list reference itself, not a copy. Changes a caller makes to the returned
     * list therefore change this object's state, and null comes back until a list is set.
     */
    @Nullable
    public final List<Double> getDenominations() {
        return Denominations;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list show up
     * through getDenominations. Passing null clears the value.
     */
    public final void setDenominations(@Nullable List<Double> denominations) {
        Denominations = denominations;
    }

    @Nullable
    public List<Double> Denominations;

    @NotNull
    public final String getGeneralDecimalSeparator() {
        return GeneralDecimalSeparator;
    }

    /**
     * Any string is accepted, so an empty or multi-character separator is stored unchanged for
     * whatever formats numbers with it.
     */
    public final void setGeneralDecimalSeparator(@NotNull String generalDecimalSeparator) {
        GeneralDecimalSeparator = generalDecimalSeparator;
    }

    public final int getCoefficientDecimalDigits() {
        return CoefficientDecimalDigits;
    }

    public final void setCoefficientDecimalDigits(int coefficientDecimalDigits) {
        CoefficientDecimalDigits = coefficientDecimalDigits;
    }



    public final boolean getIsShowShortDenomination() {
        return IsShowShortDenomination;
    }

    public final void setIsShowShortDenomination(boolean isShowShortDenomination) {
        IsShowShortDenomination = isShowShortDenomination;
    }

    public final boolean getIsUsedAutoInventoryItemCodeByMISA() {
        return IsUsedAutoInventoryItemCodeByMISA;
    }

    public final void setIsUsedAutoInventoryItemCodeByMISA(boolean isUsedAutoInventoryItemCodeByMISA) {
        IsUsedAutoInventoryItemCodeByMISA = isUsedAutoInventoryItemCodeByMISA;
    }

    public boolean IsShowShortDenomination;

    public boolean IsUsedAutoInventoryItemCodeByMISA;
    
    public final int getAmountDecimalDigits() {
        return AmountDecimalDigits;
    }

    public final void setAmountDecimalDigits(int amountDecimalDigits) {
        AmountDecimalDigits = amountDecimalDigits;
    }

    public final double getTimeCustomer() {
        return TimeCustomer;
    }

    public final void setTimeCustomer(double timeCustomer) {
        TimeCustomer = timeCustomer;
    }

    public final boolean getIsApplySalePolicyByTimeSlot() {
        return IsApplySalePolicyByTimeSlot;
    }

    public final void setIsApplySalePolicyByTimeSlot(boolean applySalePolicyByTimeSlot) {
        IsApplySalePolicyByTimeSlot = applySalePolicyByTimeSlot;
    }

    public final boolean getIsUsedPaymentTypeByVoucher() {
        return IsUsedPaymentTypeByVoucher;
    }

    public final void setIsUsedPaymentTypeByVoucher(boolean isUsedPaymentTypeByVoucher) {
        IsUsedPaymentTypeByVoucher = isUsedPaymentTypeByVoucher;
    }

    public final boolean getIsUsedPaymentTypeByDebit() {
        return IsUsedPaymentTypeByDebit;
    }

    public final void setIsUsedPaymentTypeByDebit(boolean isUsedPaymentTypeByDebit) {
        IsUsedPaymentTypeByDebit = isUsedPaymentTypeByDebit;
    }

    public final boolean getConfirmWhenIncreaseQuantity() {
        return ConfirmWhenIncreaseQuantity;
    }

    public final void setConfirmWhenIncreaseQuantity(boolean confirmWhenIncreaseQuantity) {
        ConfirmWhenIncreaseQuantity = confirmWhenIncreaseQuantity;
    }

    public final boolean getConfirmWhenDecreaseQuanity() {
        return ConfirmWhenDecreaseQuanity;
    }

    public final void setConfirmWhenDecreaseQuanity(boolean confirmWhenDecreaseQuanity) {
        ConfirmWhenDecreaseQuanity = confirmWhenDecreaseQuanity;
    }

    public final boolean getIsPublish5Food() {
        return IsPublish5Food;
    }

    public final void setIsPublish5Food(boolean isPublish5Food) {
        IsPublish5Food = isPublish5Food;
    }

    public final int getNumberNegativePattern() {
        return NumberNegativePattern;
    }

    public final void setNumberNegativePattern(int numberNegativePattern) {
        NumberNegativePattern = numberNegativePattern;
    }

    @NotNull
    public final String getGeneralGroupSeparator() {
        return GeneralGroupSeparator;
    }

    public final void setGeneralGroupSeparator(@NotNull String generalGroupSeparator) {
        GeneralGroupSeparator = generalGroupSeparator;
    }

    @Nullable
    public final String getMainCurrency() {
        return MainCurrency;
    }

    public final void setMainCurrency(@Nullable String mainCurrency) {
        MainCurrency = mainCurrency;
    }

    @Nullable
    public final String getPositionCurrency() {
        return PositionCurrency;
    }

    public final void setPositionCurrency(@Nullable String positionCurrency) {
        PositionCurrency = positionCurrency;
    }

    public final boolean getIsAllowMutilServeDish() {
        return IsAllowMutilServeDish;
    }

    public final void setIsAllowMutilServeDish(boolean isAllowMutilServeDish) {
        IsAllowMutilServeDish = isAllowMutilServeDish;
    }

    public final boolean getNotShowRevenueForCasher() {
        return NotShowRevenueForCasher;
    }

    public final void setNotShowRevenueForCasher(boolean notShowRevenueForCasher) {
        NotShowRevenueForCasher = notShowRevenueForCasher;
    }

    public final boolean getAllowDiningList() {
        return AllowDiningList;
    }

    public final void setAllowDiningList(boolean allowDiningList) {
        AllowDiningList = allowDiningList;
    }

    public final boolean getHasPrintSAInvoiceTemporary() {
        return HasPrintSAInvoiceTemporary;
    }

    public final void setHasPrintSAInvoiceTemporary(boolean hasPrintSAInvoiceTemporary) {
        HasPrintSAInvoiceTemporary = hasPrintSAInvoiceTemporary;
    }

    @Nullable
    public final String getRestaurantTel() {
        return RestaurantTel;
    }

    public final void setRestaurantTel(@Nullable String restaurantTel) {
        RestaurantTel = restaurantTel;
    }

    @Nullable
    public final String getLoginMode() {
        return LoginMode;
    }

    public final void setLoginMode(@Nullable String loginMode) {
        LoginMode = loginMode;
    }

    public final boolean getConfirmWhenCheckOrder() {
        return ConfirmWhenCheckOrder;
    }

    public final void setConfirmWhenCheckOrder(boolean confirmWhenCheckOrder) {
        ConfirmWhenCheckOrder = confirmWhenCheckOrder;
    }

    public final int getRestaurantType() {
        return RestaurantType;
    }

    public final void setRestaurantType(int restaurantType) {
        RestaurantType = restaurantType;
    }

    public final boolean getHasVATRateWhenRequire() {
        return HasVATRateWhenRequire;
    }

    public final void setHasVATRateWhenRequire(boolean hasVATRateWhenRequire) {
        HasVATRateWhenRequire = hasVATRateWhenRequire;
    }

    public final boolean getIsRestaurantChain() {
        return IsRestaurantChain;
    }

    public final void setIsRestaurantChain(boolean isRestaurantChain) {
        IsRestaurantChain = isRestaurantChain;
    }

    public final double getVATRate() {
        return VATRate;
    }

    /**
     * The rate is stored exactly as passed and nothing scales it. A call with 10 keeps 10.0, and a
     * call with 0.1 keeps 0.1.
     */
    public final void setVATRate(double vATRate) {
        VATRate = vATRate;
    }

    public final boolean getConfirmEditDeleteDeposit() {
        return ConfirmEditDeleteDeposit;
    }

    public final void setConfirmEditDeleteDeposit(boolean confirmEditDeleteDeposit) {
        ConfirmEditDeleteDeposit = confirmEditDeleteDeposit;
    }

    public final boolean getIsPublishCoupon() {
        return IsPublishCoupon;
    }

    public final void setIsPublishCoupon(boolean isPublishCoupon) {
        IsPublishCoupon = isPublishCoupon;
    }

    public final boolean getAutoDisplayNoOfPaxWhenSelectTable() {
        return AutoDisplayNoOfPaxWhenSelectTable;
    }

    public final void setAutoDisplayNoOfPaxWhenSelectTable(boolean autoDisplayNoOfPaxWhenSelectTable) {
        AutoDisplayNoOfPaxWhenSelectTable = autoDisplayNoOfPaxWhenSelectTable;
    }


    public final boolean getHasOrderHistoryStorage() {
        return HasOrderHistoryStorage;
    }

    public final void setHasOrderHistoryStorage(boolean hasOrderHistoryStorage) {
        HasOrderHistoryStorage = hasOrderHistoryStorage;
    }

    public final int getOrderHistoryDay() {
        return OrderHistoryDay;
    }

    public final void setOrderHistoryDay(int orderHistoryDay) {
        OrderHistoryDay = orderHistoryDay;
    }

    @Nullable
    public final String getZoneID() {
        return ZoneID;
    }

    public final void setZoneID(@Nullable String zoneID) {
        ZoneID = zoneID;
    }

    public final boolean getAllowAdjustPrice() {
        return AllowAdjustPrice;
    }

    public final void setAllowAdjustPrice(boolean allowAdjustPrice) {
        AllowAdjustPrice = allowAdjustPrice;
    }

    public final boolean getIsUseMemberShip5Food() {
        return IsUseMemberShip5Food;
    }

    public final void setIsUseMemberShip5Food(boolean isUseMemberShip5Food) {
        IsUseMemberShip5Food = isUseMemberShip5Food;
    }

    public final boolean getPrintKitchenBarCheckOrder() {
        return PrintKitchenBarCheckOrder;
    }

    public final void setPrintKitchenBarCheckOrder(boolean printKitchenBarCheckOrder) {
        PrintKitchenBarCheckOrder = printKitchenBarCheckOrder;
    }

    public final boolean getMustCloseShiftRecord() {
        return MustCloseShiftRecord;
    }

    public final void setMustCloseShiftRecord(boolean mustCloseShiftRecord) {
        MustCloseShiftRecord = mustCloseShiftRecord;
    }

    public final boolean getHasAmountService() {
        return HasAmountService;
    }

    public final void setHasAmountService(boolean hasAmountService) {
        HasAmountService = hasAmountService;
    }

    public final boolean getHasServiceRate() {
        return HasServiceRate;
    }

    public final void setHasServiceRate(boolean hasServiceRate) {
        HasServiceRate = hasServiceRate;
    }

    public final double getServiceRate() {
        return ServiceRate;
    }

    public final void setServiceRate(double serviceRate) {
        ServiceRate = serviceRate;
    }

    @Nullable
    public final String getTimeZoneCode() {
        return TimeZoneCode;
    }

    public final void setTimeZoneCode(@Nullable String timeZoneCode) {
        TimeZoneCode = timeZoneCode;
    }

    public final boolean getHasCalcServiceWhenRequire() {
        return HasCalcServiceWhenRequire;
    }

    public final void setHasCalcServiceWhenRequire(boolean hasCalcServiceWhenRequire) {
        HasCalcServiceWhenRequire = hasCalcServiceWhenRequire;
    }

    public final boolean getUsingContinuousSAInvoiceRefNo() {
        return UsingContinuousSAInvoiceRefNo;
    }

    public final void setUsingContinuousSAInvoiceRefNo(boolean usingContinuousSAInvoiceRefNo) {
        UsingContinuousSAInvoiceRefNo = usingContinuousSAInvoiceRefNo;
    }

    public final boolean getVATForShip() {
        return VATForShip;
    }

    /**
     * The parameter shadows the field of the same name, so the this. qualifier is required.
     * Without it the parameter would be assigned to itself and VATForShip would never change.
     */
    public final void setVATForShip(boolean VATForShip) {
        this.VATForShip = VATForShip;
    }

    /**
     * The getter keeps the field's is-prefixed name, while the setter drops the is. The pair is
     * isValidateDuplicateTableOnCUKCUKServer and setValidateDuplicateTableOnCUKCUKServer, and both
     * read and write the same public field.
     */
    public final boolean isValidateDuplicateTableOnCUKCUKServer() {
        return isValidateDuplicateTableOnCUKCUKServer;
    }

    public final void setValidateDuplicateTableOnCUKCUKServer(boolean validateDuplicateTableOnCUKCUKServer) {
        isValidateDuplicateTableOnCUKCUKServer = validateDuplicateTableOnCUKCUKServer;
    }

    public final boolean getInventoryItemUnitPriceIncludedVAT() {
        return InventoryItemUnitPriceIncludedVAT;
    }

    public final void setInventoryItemUnitPriceIncludedVAT(boolean inventoryItemUnitPriceIncludedVAT) {
        InventoryItemUnitPriceIncludedVAT = inventoryItemUnitPriceIncludedVAT;
    }

    /**
     * optionAllowMergeTable, confirmAdminWhenReprintBill, calTaxForService and
     * requiredSelectTableWhenOD start with a lower-case letter, unlike most fields here. Any code
     * that reaches them by field name must use that exact case.
     */
    public final boolean getOptionAllowMergeTable() {
        return optionAllowMergeTable;
    }

    public final void setOptionAllowMergeTable(boolean optionAllowMergeTable) {
        this.optionAllowMergeTable = optionAllowMergeTable;
    }

    public final boolean getConfirmAdminWhenReprintBill() {
        return confirmAdminWhenReprintBill;
    }

    public final void setConfirmAdminWhenReprintBill(boolean confirmAdminWhenReprintBill) {
        this.confirmAdminWhenReprintBill = confirmAdminWhenReprintBill;
    }

    public final boolean getCalTaxForService() {
        return calTaxForService;
    }

    public final void setCalTaxForService(boolean calTaxForService) {
        this.calTaxForService = calTaxForService;
    }

    public final boolean getIsOrganizeByUser() {
        return IsOrganizeByUser;
    }

    public final void setIsOrganizeByUser(boolean organizeByUser) {
        IsOrganizeByUser = organizeByUser;
    }

    public final boolean getRequiredSelectTableWhenOD() {
        return requiredSelectTableWhenOD;
    }

    public final void setRequiredSelectTableWhenOD(boolean requiredSelectTableWhenOD) {
        this.requiredSelectTableWhenOD = requiredSelectTableWhenOD;
    }

    @Nullable
    public final String getSortOrderMenuMobile() {
        return SortOrderMenuMobile;
    }

    public final void setSortOrderMenuMobile(@Nullable String sortOrderMenuMobile) {
        SortOrderMenuMobile = sortOrderMenuMobile;
    }

    /**
     * This flag is kept apart from VATRate and HasVATRate. Setting it changes no price or rate
     * field in this class.
     */
    public boolean InventoryItemUnitPriceIncludedVAT;
    public boolean isValidateDuplicateTableOnCUKCUKServer;
    public boolean calTaxForService;
    public boolean optionAllowMergeTable;
    public boolean confirmAdminWhenReprintBill;

    public boolean IsOrganizeByUser;
    public boolean requiredSelectTableWhenOD;
    /**
     * Unlike the flags declared around it, this is a nullable string and stays null until set.
     * Nothing here parses or checks its content.
     */
    @Nullable
    public String SortOrderMenuMobile;

}

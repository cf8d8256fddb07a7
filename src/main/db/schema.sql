-- Schema of the blank database shipped as assets/cukcuk_blank.db (rebuilt by make-db.py).
-- Tables: one per entity of vn/.../database/entities (column = field name; fields marked IEditMode or
-- IIgnoreAnnotation are not columns), plus SynchronizeData, the sync-group times and the views the procs use.
-- Every statement can run again on a database that has it already (IF NOT EXISTS, OR IGNORE, views
-- dropped and made anew): DBVersion.txt replays them all on upgrade.

CREATE TABLE IF NOT EXISTS [ActionHistory] (
    ActionHistoryID TEXT COLLATE NOCASE PRIMARY KEY,
    ActionType INTEGER,
    AreaServiceID TEXT,
    CreatedDate TEXT,
    CreatedBy TEXT,
    KitchenID TEXT,
    DataContent TEXT,
    SenderName TEXT,
    RefDate TEXT,
    ModifiedBy TEXT,
    ModifiedDate TEXT
);

CREATE TABLE IF NOT EXISTS [AreaService] (
    AreaServiceID TEXT COLLATE NOCASE PRIMARY KEY,
    AreaServiceName TEXT,
    BranchID TEXT,
    CreatedBy TEXT,
    CreatedDate TEXT,
    Description TEXT,
    ModifiedBy TEXT,
    ModifiedDate TEXT
);

CREATE TABLE IF NOT EXISTS [AutoID] (
    AutoID TEXT COLLATE NOCASE PRIMARY KEY,
    BookName TEXT,
    BookNumber TEXT,
    BranchID TEXT,
    EmployeeID TEXT,
    IsUsed TEXT,
    LastDeviceID TEXT,
    LastDeviceName TEXT,
    LastUserName TEXT,
    LengthOfValue INTEGER,
    ModifiedDate TEXT,
    Prefix TEXT,
    RefType INTEGER,
    RefTypeName TEXT,
    Suffix TEXT,
    Value REAL
);

CREATE TABLE IF NOT EXISTS [Booking] (
    BookingID TEXT COLLATE NOCASE PRIMARY KEY,
    BookingNo TEXT,
    BranchID TEXT,
    CancelDescription TEXT,
    CancelReasonID TEXT,
    BookingStatus INTEGER,
    CashierEmployeeID TEXT,
    CreatedDate TEXT,
    CustomerID TEXT,
    CustomerName TEXT,
    CustomerTel TEXT,
    DepositAmount REAL,
    DepositRefID TEXT,
    DepositRefType INTEGER,
    DinningList TEXT,
    FromTime TEXT,
    EmployeeID TEXT,
    InventoryItemUnitPriceIncludedVAT INTEGER,
    IsArrangedTable INTEGER,
    IsChangeInforOrder TEXT,
    ModifiedDate TEXT,
    PaymentDescription TEXT,
    NumberOfPeople INTEGER,
    RequestMeal TEXT,
    RequestOther TEXT,
    RequestKitchenBar TEXT,
    ToTime TEXT,
    TableList TEXT,
    TableName TEXT,
    TimeSlotID TEXT,
    TotalAmount REAL,
    BookingDate TEXT,
    IsOrderFood INTEGER
);

CREATE TABLE IF NOT EXISTS [BookingDetail] (
    BookingDetailID TEXT COLLATE NOCASE PRIMARY KEY,
    BookingID TEXT,
    SortOrder INTEGER,
    ItemID TEXT,
    InventoryItemType INTEGER,
    ItemName TEXT,
    UnitID TEXT,
    UnitName TEXT,
    Quantity REAL,
    UnitPrice REAL,
    Amount REAL,
    CookedQuantity REAL,
    ServedQuantity REAL,
    CookingQuantity REAL,
    BookingDetailStatus INTEGER,
    PrintKitchenBarID TEXT,
    OtherPrintKitchenBarID TEXT,
    PrintStatus INTEGER,
    Description TEXT,
    SendKitchenBarDate TEXT,
    SenderName TEXT,
    ResenderName TEXT,
    SendKitchenBarGroupID TEXT,
    InventoryItemAdditionID TEXT,
    ReprintKitchenBarID TEXT,
    IsReprint INTEGER,
    AcceptExchange INTEGER,
    ReprintCount INTEGER,
    CancelName TEXT,
    AreaServiceID TEXT,
    ParentID TEXT,
    TimesToSendKitchenInOrder INTEGER,
    IsHide INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS [DateTimeSendKitchenBarReference] (
    DateTimeSendKitchenBarRefID TEXT COLLATE NOCASE PRIMARY KEY,
    RefID TEXT,
    FirstSendDateTime TEXT,
    LastServeAllDateTime TEXT,
    IsRecall INTEGER,
    AreaServiceID TEXT,
    KitchenID TEXT
);

CREATE TABLE IF NOT EXISTS [DBOption] (
    DBOptionID TEXT COLLATE NOCASE PRIMARY KEY,
    OptionID TEXT,
    OptionValue TEXT,
    Description TEXT,
    IsSynchronizeOption INTEGER,
    IsUserOption INTEGER,
    IsBranchOption INTEGER,
    IsDefault INTEGER,
    ValueType INTEGER,
    BranchID TEXT,
    UserID TEXT
);

CREATE TABLE IF NOT EXISTS [Feature] (
    FeatureCode TEXT COLLATE NOCASE PRIMARY KEY,
    FeatureName TEXT,
    CreatedBy TEXT,
    CreatedDate TEXT,
    ModifiedBy TEXT,
    ModifiedDate TEXT
);

CREATE TABLE IF NOT EXISTS [FeatureApply] (
    FeatureApplyID TEXT COLLATE NOCASE PRIMARY KEY,
    FeatureCode TEXT,
    Language TEXT,
    CreatedBy TEXT,
    CreatedDate TEXT,
    ModifiedBy TEXT,
    ModifiedDate TEXT
);

CREATE TABLE IF NOT EXISTS [ForceSynchronizeTable] (
    ForceSynchronizeTableID TEXT COLLATE NOCASE PRIMARY KEY,
    TableName TEXT,
    SortOrder INTEGER,
    IsSynchronized INTEGER
);

CREATE TABLE IF NOT EXISTS [InventoryItem] (
    ApplyType INTEGER,
    ClosingAmount REAL,
    ClosingQuantity REAL,
    CourseType INTEGER,
    DeliveryTaxRate REAL,
    Description TEXT,
    Expiration INTEGER,
    ExpirationDate INTEGER,
    ExpirationType INTEGER,
    FileResourceID TEXT,
    HideInMenu INTEGER,
    Inactive INTEGER,
    InventoryItemCategoryID TEXT,
    InventoryItemCode TEXT,
    InventoryItemID TEXT COLLATE NOCASE PRIMARY KEY,
    InventoryItemName TEXT,
    InventoryItemNameForKitchen TEXT,
    InventoryItemNameNonUnicode TEXT,
    InventoryItemType INTEGER,
    IsCustomCombo INTEGER,
    IsFeature INTEGER,
    IsSeftPrice INTEGER,
    LastInwardDate TEXT,
    MaterialID TEXT,
    MinimumStock REAL,
    OutwardPrice REAL,
    Price REAL,
    Recipe TEXT,
    ServeAtRestaurantTaxRate REAL,
    TakeAwayTaxRate REAL,
    TaxRate REAL,
    UnitID TEXT,
    UnitPriceAfterTaxDeliveryTaxRate REAL,
    UnitPriceAfterTaxServeAtRestaurantTaxRate REAL,
    UnitPriceAfterTaxTakeAwayTaxRate REAL,
    UnitPriceBeforeTaxDeliveryTaxRate REAL,
    UnitPriceBeforeTaxServeAtRestaurantTaxRate REAL,
    UnitPriceBeforeTaxTakeAwayTaxRate REAL,
    UsedCount INTEGER,
    UsedSalePriceByArea INTEGER,
    UsedSalePriceByTimeSlot INTEGER
);

CREATE TABLE IF NOT EXISTS [InventoryItemAddition] (
    BranchID TEXT,
    CreatedBy TEXT,
    CreatedDate TEXT,
    DeliveryTaxAmount REAL,
    DeliveryTaxRate REAL,
    Description TEXT,
    InActive INTEGER,
    InventoryItemAdditionID TEXT COLLATE NOCASE PRIMARY KEY,
    InventoryItemCategoryAdditionID TEXT,
    InventoryItemID TEXT,
    InventoryItemNameForKitchen TEXT,
    IsMenu INTEGER,
    ModifiedBy TEXT,
    ModifiedDate TEXT,
    PreTaxAmount REAL,
    ServeAtRestaurantTaxAmount REAL,
    ServeAtRestaurantTaxRate REAL,
    TakeAwayTaxAmount REAL,
    TakeAwayTaxRate REAL,
    UnitPrice REAL
);

CREATE TABLE IF NOT EXISTS [InventoryItemBranchApply] (
    BranchID TEXT,
    InventoryItemID TEXT,
    ItemApplyID TEXT COLLATE NOCASE PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS [InventoryItemCategory] (
    CategoryType INTEGER,
    Description TEXT,
    Grade INTEGER,
    Inactive INTEGER,
    InventoryItemCategoryID TEXT COLLATE NOCASE PRIMARY KEY,
    IsLeaf INTEGER,
    ItemCategoryCode TEXT,
    ItemCategoryName TEXT,
    ItemType INTEGER,
    KitchenID TEXT,
    MISACode TEXT,
    ParentID TEXT,
    SortOrder INTEGER
);

CREATE TABLE IF NOT EXISTS [InventoryItemCategoryReference] (
    InventoryItemCategoryID TEXT,
    InventoryItemCategoryReferenceID TEXT COLLATE NOCASE PRIMARY KEY,
    InventoryItemID TEXT
);

CREATE TABLE IF NOT EXISTS [InventoryItemDetailAddition] (
    Description TEXT,
    InventoryItemAdditionID TEXT,
    InventoryItemDetailAdditionID TEXT COLLATE NOCASE PRIMARY KEY,
    InventoryItemID TEXT,
    InventoryItemNameForKitchen TEXT,
    Price REAL,
    SortOrder INTEGER,
    UsedCount INTEGER
);

CREATE TABLE IF NOT EXISTS [InventoryItemForKitchen] (
    BranchID TEXT,
    CreatedBy TEXT,
    CreatedDate TEXT,
    InventoryItemForKitchenID TEXT COLLATE NOCASE PRIMARY KEY,
    InventoryItemID TEXT,
    KitchenID TEXT,
    ModifiedBy TEXT,
    ModifiedDate TEXT
);

CREATE TABLE IF NOT EXISTS [InventoryItemMaterial] (
    AcceptExchange INTEGER,
    ChildItemID TEXT,
    InventoryItemID TEXT,
    InventoryItemMaterialID TEXT COLLATE NOCASE PRIMARY KEY,
    Price REAL,
    Quantity REAL,
    SortOrder INTEGER,
    UnitID TEXT
);

CREATE TABLE IF NOT EXISTS [InventoryItemMaterialOutOfStock] (
    BranchID TEXT,
    CreatedBy TEXT,
    CreatedDate TEXT,
    InventoryItemMaterialOutOfStockID TEXT COLLATE NOCASE PRIMARY KEY,
    KitchenID TEXT,
    MaterialID TEXT,
    ModifiedBy TEXT,
    ModifiedDate TEXT
);

CREATE TABLE IF NOT EXISTS [InventoryItemMaterialOutOfStockReference] (
    BranchID TEXT,
    CreatedBy TEXT,
    CreatedDate TEXT,
    InventoryItemID TEXT,
    InventoryItemMaterialOutOfStockReferenceID TEXT COLLATE NOCASE PRIMARY KEY,
    KitchenID TEXT,
    MaterialID TEXT,
    ModifiedBy TEXT,
    ModifiedDate TEXT
);

CREATE TABLE IF NOT EXISTS [InventoryItemOutOfStock] (
    BranchID TEXT,
    CreatedDate TEXT,
    InventoryItemID TEXT,
    InventoryItemOutOfStockID TEXT COLLATE NOCASE PRIMARY KEY,
    KitchenID TEXT
);

CREATE TABLE IF NOT EXISTS [InventoryItemUnitConvert] (
    ConvertRate REAL,
    ConvertRateOperator TEXT,
    CreatedBy TEXT,
    CreatedDate TEXT,
    InventoryItemID TEXT,
    InventoryItemUnitConvertID TEXT COLLATE NOCASE PRIMARY KEY,
    IsSaleUnit INTEGER,
    ModifiedBy TEXT,
    ModifiedDate TEXT,
    SortOrder INTEGER,
    UnitID TEXT
);

CREATE TABLE IF NOT EXISTS [Kitchen] (
    BranchID TEXT,
    ColorCode TEXT,
    Description TEXT,
    Inactive INTEGER,
    KitchenDevice INTEGER,
    KitchenID TEXT COLLATE NOCASE PRIMARY KEY,
    KitchenName TEXT,
    KitchenType INTEGER
);

CREATE TABLE IF NOT EXISTS [KitchenAreaReference] (
    AreaServiceID TEXT,
    BranchID TEXT,
    CreatedBy TEXT,
    CreatedDate TEXT,
    KitchenAreaID TEXT COLLATE NOCASE PRIMARY KEY,
    KitchenID TEXT,
    ModifiedBy TEXT,
    ModifiedDate TEXT
);

CREATE TABLE IF NOT EXISTS [MSC_UserJoinRole] (
    RoleID INTEGER,
    UserID TEXT,
    UserJoinRoleID TEXT COLLATE NOCASE PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS [National] (
    CreatedBy TEXT,
    CreatedDate TEXT,
    Language TEXT COLLATE NOCASE PRIMARY KEY,
    LocationID TEXT,
    ModifiedBy TEXT,
    ModifiedDate TEXT,
    NationalName TEXT
);

CREATE TABLE IF NOT EXISTS [NationalLanguage] (
    CreatedBy TEXT,
    CreatedDate TEXT,
    IsDefault INTEGER,
    LanguageID TEXT,
    LanguageStatus TEXT,
    ModifiedBy TEXT,
    ModifiedDate TEXT,
    NationalLanguageID TEXT COLLATE NOCASE PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS [Notification] (
    NotificationID TEXT COLLATE NOCASE PRIMARY KEY,
    NotificationType INTEGER,
    ObjectID TEXT,
    Title TEXT,
    SubContent TEXT,
    ContentDetail TEXT,
    ThumbnailsImage TEXT,
    DetailUri TEXT,
    Status INTEGER,
    ReceiptDate TEXT,
    PushDate TEXT,
    IsForceRead INTEGER,
    AreaServiceID TEXT,
    KitchenID TEXT,
    CreatedBy TEXT,
    CreatedDate TEXT,
    ModifiedBy TEXT,
    ModifiedDate TEXT,
    ISMACID INTEGER
);

CREATE TABLE IF NOT EXISTS [Order] (
    OrderID TEXT COLLATE NOCASE PRIMARY KEY,
    BranchID TEXT,
    DeviceID TEXT,
    OrderNo TEXT,
    BillNo TEXT,
    OrderDate TEXT,
    OrderStatus INTEGER,
    ModifiedDate TEXT,
    CreatedDate TEXT,
    ModifiedBy TEXT,
    CreatedBy TEXT,
    OrderType INTEGER,
    IsChangeInforOrder INTEGER,
    TotalAmount REAL,
    CustomerID TEXT,
    CustomerName TEXT,
    ShiftRecordID TEXT,
    TableName TEXT,
    TableDescription TEXT,
    ShippingAddress TEXT,
    CouponCode TEXT,
    ShippingDueDate TEXT,
    EmployeeID TEXT,
    ServiceType TEXT,
    BookingID TEXT,
    OrderOnlineID TEXT,
    RequestCheckoutTime TEXT,
    RequestDescription TEXT,
    PaymentNote TEXT,
    PaymentNoteDetail TEXT,
    SelfOrderID TEXT,
    WaitingNumber TEXT,
    DepositAmount REAL,
    DepositRefID TEXT,
    DepositRefType INTEGER,
    DeliveryProviderStatus INTEGER,
    DeliveryAmount REAL,
    InventoryItemUnitPriceIncludedVAT INTEGER,
    TableList TEXT,
    DinningList TEXT,
    SAInvoiceRefID TEXT,
    SAInvoiceRefNo TEXT,
    IsRefreshSAInvoice INTEGER,
    CancelReasonID TEXT,
    CancelReasonName TEXT,
    LastChangeInfo TEXT,
    CashierEmployeeID TEXT,
    BookingDeliveryID TEXT,
    CancelEmployeeID TEXT,
    WardOrCommune TEXT,
    District TEXT,
    ProvinceOrCity TEXT,
    EmployeeName TEXT,
    CustomerTel TEXT,
    DeliveryForm TEXT,
    DeliveryNote TEXT,
    NumberOfPeople INTEGER,
    NumberOfPWD INTEGER,
    NumberOfStudent INTEGER,
    TimeSlotID TEXT,
    PaymentDescription TEXT,
    CancelEmployeeName TEXT,
    PaymentStatusOrderOnline INTEGER,
    PaymentTypeOrderOnline INTEGER,
    VoucherAmountOrderOnline REAL,
    CardTypeOrderOnline INTEGER,
    PaymentAmountOrderOnline REAL,
    PartnerDeliveryFee REAL,
    OrderPartnerCode TEXT,
    VoucherCodeOrderOnline TEXT,
    CardIDOrderOnline TEXT,
    DeliveryAddressID TEXT,
    DeliveryPartnerID TEXT,
    CardNameOrderOnline TEXT,
    EditVersion TEXT
);

CREATE TABLE IF NOT EXISTS [OrderDetail] (
    OrderDetailID TEXT COLLATE NOCASE PRIMARY KEY,
    OrderID TEXT,
    AreaServiceID TEXT,
    TimeSlotID TEXT,
    ParentID TEXT,
    ItemID TEXT,
    ItemName TEXT,
    OriginalItemID TEXT,
    InventoryItemAdditionID TEXT,
    PromotionID TEXT,
    PromotionName TEXT,
    SplitOrderDescription TEXT,
    Quantity REAL,
    UnitPrice REAL,
    Amount REAL,
    TaxRate REAL,
    CancelReasonID TEXT,
    CancelName TEXT,
    CancelReasonName TEXT,
    CancelEmployeeID TEXT,
    CancelEmployeeName TEXT,
    ResenderName TEXT,
    GuestDescription TEXT,
    GuestIndex INTEGER,
    SenderName TEXT,
    Description TEXT,
    IsTakeAwayItem INTEGER,
    AcceptExchange INTEGER,
    SortOrder INTEGER,
    InventoryItemType INTEGER,
    DeviceID TEXT,
    IsReprint INTEGER,
    OrderDetailStatus INTEGER,
    TimesToSendKitchenInOrder INTEGER,
    SendKitchenBarGroupID TEXT,
    LastChangeInfo TEXT,
    UnitID TEXT,
    UnitName TEXT,
    CookedQuantity REAL,
    ServedQuantity REAL,
    CookingQuantity REAL,
    ReturnQuantity REAL,
    ReturnAreaServiceID TEXT,
    ReprintKitchenBarID TEXT,
    OtherPrintKitchenBarID TEXT,
    PrintKitchenBarID TEXT,
    SendKitchenBarDate TEXT,
    ReturnSAInvoiceQuantity REAL,
    PrintCheckOrderCount INTEGER,
    PrintCheckOrderStatus INTEGER,
    ReprintCount INTEGER,
    CreatedDate TEXT,
    CreatedBy TEXT,
    ModifiedDate TEXT,
    ModifiedBy TEXT,
    PrintStatus INTEGER,
    IsHide INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS [SettingStatus] (
    AreaServiceID TEXT,
    KitchenID TEXT,
    RefID TEXT,
    SettingStatusID TEXT COLLATE NOCASE PRIMARY KEY,
    Status INTEGER
);

CREATE TABLE IF NOT EXISTS [SynchronizeConfig] (
    ConfigID INTEGER PRIMARY KEY,
    Description TEXT,
    MasterTableName TEXT,
    SortOrder INTEGER,
    TableName TEXT
);

CREATE TABLE IF NOT EXISTS [Unit] (
    Description TEXT,
    Inactive INTEGER,
    UnitID TEXT COLLATE NOCASE PRIMARY KEY,
    UnitName TEXT
);


-- Pending uploads, one row per changed object (vn/.../sync/SynchronizeData).
CREATE TABLE IF NOT EXISTS [SynchronizeData] (
    SynchronizeID TEXT COLLATE NOCASE PRIMARY KEY,
    TableName TEXT,
    Action INTEGER,
    Data TEXT,
    ObjectID TEXT,
    RefID TEXT
);

-- Last download time of each sync group (vn/.../model/sync/LastSyncTime).
CREATE TABLE IF NOT EXISTS [SyncGroup] (
    GroupID INTEGER PRIMARY KEY,
    LastSyncTime TEXT
);

CREATE INDEX IF NOT EXISTS IX_OrderDetail_OrderID ON [OrderDetail] (OrderID);
CREATE INDEX IF NOT EXISTS IX_OrderDetail_ParentID ON [OrderDetail] (ParentID);
CREATE INDEX IF NOT EXISTS IX_BookingDetail_BookingID ON [BookingDetail] (BookingID);
CREATE INDEX IF NOT EXISTS IX_BookingDetail_ParentID ON [BookingDetail] (ParentID);
CREATE INDEX IF NOT EXISTS IX_InventoryItemForKitchen_InventoryItemID ON [InventoryItemForKitchen] (InventoryItemID);
CREATE INDEX IF NOT EXISTS IX_Notification_ObjectID ON [Notification] (ObjectID);
CREATE INDEX IF NOT EXISTS IX_SynchronizeData_ObjectID ON [SynchronizeData] (ObjectID);

-- Kitchens a detail line goes to: its print kitchens, or else the kitchens its item is cooked in.
DROP VIEW IF EXISTS OrderDetailSentKitchen;
CREATE VIEW OrderDetailSentKitchen AS
SELECT OrderDetailID, OrderID, PrintKitchenBarID AS KitchenID FROM [OrderDetail] WHERE IFNULL(PrintKitchenBarID, '') <> ''
UNION SELECT OrderDetailID, OrderID, OtherPrintKitchenBarID FROM [OrderDetail] WHERE IFNULL(OtherPrintKitchenBarID, '') <> ''
UNION SELECT D.OrderDetailID, D.OrderID, F.KitchenID FROM [OrderDetail] D JOIN [InventoryItemForKitchen] F ON F.InventoryItemID = D.ItemID
    WHERE IFNULL(D.PrintKitchenBarID, '') = '' AND IFNULL(D.OtherPrintKitchenBarID, '') = '';

DROP VIEW IF EXISTS BookingDetailSentKitchen;
CREATE VIEW BookingDetailSentKitchen AS
SELECT BookingDetailID, BookingID, PrintKitchenBarID AS KitchenID FROM [BookingDetail] WHERE IFNULL(PrintKitchenBarID, '') <> ''
UNION SELECT BookingDetailID, BookingID, OtherPrintKitchenBarID FROM [BookingDetail] WHERE IFNULL(OtherPrintKitchenBarID, '') <> ''
UNION SELECT D.BookingDetailID, D.BookingID, F.KitchenID FROM [BookingDetail] D JOIN [InventoryItemForKitchen] F ON F.InventoryItemID = D.ItemID
    WHERE IFNULL(D.PrintKitchenBarID, '') = '' AND IFNULL(D.OtherPrintKitchenBarID, '') = '';

-- The same, plus the stations of KitchenDefaults: every line belongs to the "all" station
-- (00000000-...), lines not sent to a bar to "all kitchen" (6db0a98a-...), lines not sent to a
-- kitchen to "all bar" (72d03c4c-...); Kitchen.KitchenType is 0 kitchen, 1 bar, 2 both.
DROP VIEW IF EXISTS OrderDetailKitchen;
CREATE VIEW OrderDetailKitchen AS
SELECT OrderDetailID, OrderID, KitchenID FROM OrderDetailSentKitchen
UNION SELECT OrderDetailID, OrderID, '00000000-0000-0000-0000-000000000000' FROM [OrderDetail]
UNION SELECT S.OrderDetailID, S.OrderID, '6db0a98a-d34d-4ec8-0000-2215bce00eff' FROM OrderDetailSentKitchen S
    WHERE NOT EXISTS (SELECT 1 FROM [Kitchen] K WHERE K.KitchenID = S.KitchenID AND K.KitchenType = 1)
UNION SELECT S.OrderDetailID, S.OrderID, '72d03c4c-a0fd-48f2-0000-2d701d3b0afe' FROM OrderDetailSentKitchen S
    WHERE NOT EXISTS (SELECT 1 FROM [Kitchen] K WHERE K.KitchenID = S.KitchenID AND K.KitchenType = 0);

DROP VIEW IF EXISTS BookingDetailKitchen;
CREATE VIEW BookingDetailKitchen AS
SELECT BookingDetailID, BookingID, KitchenID FROM BookingDetailSentKitchen
UNION SELECT BookingDetailID, BookingID, '00000000-0000-0000-0000-000000000000' FROM [BookingDetail]
UNION SELECT S.BookingDetailID, S.BookingID, '6db0a98a-d34d-4ec8-0000-2215bce00eff' FROM BookingDetailSentKitchen S
    WHERE NOT EXISTS (SELECT 1 FROM [Kitchen] K WHERE K.KitchenID = S.KitchenID AND K.KitchenType = 1)
UNION SELECT S.BookingDetailID, S.BookingID, '72d03c4c-a0fd-48f2-0000-2d701d3b0afe' FROM BookingDetailSentKitchen S
    WHERE NOT EXISTS (SELECT 1 FROM [Kitchen] K WHERE K.KitchenID = S.KitchenID AND K.KitchenType = 0);

-- Order and booking lines side by side, for the dish totals (TotalInventoryItem[Detail]).
DROP VIEW IF EXISTS DetailLine;
CREATE VIEW DetailLine AS
SELECT D.OrderDetailID AS DetailID, D.OrderID AS RefID, O.OrderNo AS RefNo, O.OrderType, O.OrderStatus AS RefStatus, 0 AS IsBooking,
    O.TableName, O.CustomerName, O.OrderDate AS CustomerDate, D.ItemID, D.ItemName, D.UnitName, D.UnitPrice, D.InventoryItemType,
    D.ParentID, D.PrintKitchenBarID, D.OtherPrintKitchenBarID, D.AreaServiceID, D.OrderDetailStatus AS LineStatus, D.Quantity,
    D.CookedQuantity, D.SendKitchenBarDate, D.CreatedDate, D.Description, D.InventoryItemAdditionID, D.PromotionID,
    D.IsTakeAwayItem, D.LastChangeInfo, IFNULL(D.SendKitchenBarDate, O.OrderDate) AS LineDate
FROM [OrderDetail] D JOIN [Order] O ON O.OrderID = D.OrderID
WHERE D.IsHide = 0
UNION ALL
SELECT D.BookingDetailID, D.BookingID, B.BookingNo, 4, B.BookingStatus, 1,
    B.TableName, B.CustomerName, B.FromTime, D.ItemID, D.ItemName, D.UnitName, D.UnitPrice, D.InventoryItemType,
    D.ParentID, D.PrintKitchenBarID, D.OtherPrintKitchenBarID, D.AreaServiceID, D.BookingDetailStatus, D.Quantity,
    D.CookedQuantity, D.SendKitchenBarDate, NULL, D.Description, D.InventoryItemAdditionID, NULL,
    0, NULL, IFNULL(D.SendKitchenBarDate, B.BookingDate)
FROM [BookingDetail] D JOIN [Booking] B ON B.BookingID = D.BookingID
WHERE D.IsHide = 0;

DROP VIEW IF EXISTS DetailLineKitchen;
CREATE VIEW DetailLineKitchen AS
SELECT OrderDetailID AS DetailID, KitchenID FROM OrderDetailKitchen
UNION ALL SELECT BookingDetailID, KitchenID FROM BookingDetailKitchen;

-- Tables whose local changes are sent to the back end (dbo.Proc_CheckSendToBackEndByTableName),
-- with the master table a detail row's RefID points to.
INSERT OR IGNORE INTO [SynchronizeConfig] (ConfigID, TableName, MasterTableName, SortOrder, Description) VALUES
    (1, 'Order', NULL, 1, NULL),
    (2, 'OrderDetail', 'Order', 2, NULL),
    (3, 'Booking', NULL, 3, NULL),
    (4, 'BookingDetail', 'Booking', 4, NULL),
    (5, 'InventoryItemOutOfStock', NULL, 5, NULL),
    (6, 'InventoryItemMaterialOutOfStock', NULL, 6, NULL),
    (7, 'InventoryItemMaterialOutOfStockReference', NULL, 7, NULL),
    (8, 'ActionHistory', NULL, 8, NULL),
    (9, 'AutoID', NULL, 9, NULL),
    (10, 'DBOption', NULL, 10, NULL),
    (11, 'InventoryItemDetailAddition', NULL, 11, NULL);

/*
 * Holds one int constant per named interface element or navigation action, so other code can refer
 * to an element by name rather than by a raw number. The class has no methods and no changing
 * state, only public static final fields, so no call order applies. Each field is a constant
 * variable set from an int literal, so javac copies its value into every class that reads it, and
 * a changed value reaches only callers that are recompiled. Several names differ only by case,
 * underscores or a suffix and still carry different values, so a lookup has to use the exact name
 * that its element was declared with.
 */
package com.ixtatro.shoppercore;

/**
 * The class is final, so no subclass can add ids under this type or hide these ones. No
 * constructor is written, so javac supplies a public no-argument one. An instance would hold
 * nothing, because every field is static. Read the ids through the class name: for example,
 * R$id.btnDone gives 2131362199.
 */
public final class R$id {
  /**
   * BottomSpace starts with a capital letter, unlike its neighbours, and Java names are
   * case-sensitive, so references must match that spelling. Its value 2131361797 is the lowest
   * here. The next value, actionTextView, is 2131361878, a gap of 81. The ids are therefore not
   * contiguous, and code must not step from one id to the next by adding 1.
   */
  public static final int BottomSpace = 2131361797;
  
  /**
   * Every field is a compile-time constant, so it can serve as a case label in a switch over an
   * int. For example, a switch on 2131361878 reaches the branch labelled actionTextView. Two case
   * labels with the same value would fail to compile, so any switch catches duplicate ids at build
   * time.
   */
  public static final int actionTextView = 2131361878;
  
  public static final int actionViewGroup = 2131361880;
  
  /**
   * The two action ids sit one apart, at 2131361881 and 2131361882, but their names give opposite
   * directions. Both are plain ints, so passing one where the other belongs compiles without error
   * and moves the wrong way.
   */
  public static final int action_FirstFragment_to_SecondFragment = 2131361881;
  
  public static final int action_SecondFragment_to_FirstFragment = 2131361882;
  
  /**
   * addItemButton (2131361936), addShoppingList (2131361937) and addToCartButton (2131361938) are
   * consecutive. A slip of one in a hand-typed number would silently hit a neighbour, which is why
   * code should use the names and not the literals.
   */
  public static final int addItemButton = 2131361936;
  
  public static final int addShoppingList = 2131361937;
  
  public static final int addToCartButton = 2131361938;
  
  public static final int adyenCardView = 2131361969;
  
  public static final int alterTextContainer = 2131361993;
  
  /**
   * appBarLayout is 2131362015 and app_bar_layout is 2131362021, six apart. They are separate ids,
   * so a lookup made with one never matches an element declared under the other.
   */
  public static final int appBarLayout = 2131362015;
  
  public static final int app_bar_layout = 2131362021;
  
  /**
   * bannerSlideView and bannerSliderView differ by one letter in the name and by 1 in value
   * (2131362075 and 2131362076). Choosing the wrong one still compiles and points at a different
   * element.
   */
  public static final int bannerSlideView = 2131362075;
  
  public static final int bannerSliderView = 2131362076;
  
  public static final int bannerView = 2131362077;
  
  public static final int banners = 2131362079;
  
  /**
   * bottomBar is 2131362126 and bottomBarView is 2131362127. The View suffix is part of the name,
   * and the two ids are not interchangeable.
   */
  public static final int bottomBar = 2131362126;
  
  public static final int bottomBarView = 2131362127;
  
  public static final int bottomContainer = 2131362129;
  
  public static final int bottomNavSeparator = 2131362132;
  
  public static final int bottom_navigation_container = 2131362139;
  
  public static final int bottom_sheet = 2131362141;
  
  public static final int brandNameTextView = 2131362159;
  
  public static final int brandSearchProgressBar = 2131362160;
  
  public static final int brandsProdProgressBar = 2131362161;
  
  public static final int btnAddAddress = 2131362175;
  
  public static final int btnAddAll = 2131362176;
  
  public static final int btnAddCar = 2131362177;
  
  public static final int btnAddCard = 2131362178;
  
  public static final int btnAddFromStore = 2131362179;
  
  public static final int btnAddFunds = 2131362180;
  
  public static final int btnApplyPromo = 2131362181;
  
  /**
   * Four back-named ids exist: btnBack 2131362183, imageBack 2131363636, imgBack 2131363681 and
   * ivBack 2131363987. They are unrelated values, so a handler written for one does not fire for
   * an element that uses another.
   */
  public static final int btnBack = 2131362183;
  
  public static final int btnCancel = 2131362186;
  
  public static final int btnChangeLocation = 2131362188;
  
  public static final int btnChooseReplacements = 2131362189;
  
  public static final int btnClear = 2131362190;
  
  public static final int btnConfirm = 2131362191;
  
  public static final int btnConfirmReplacement = 2131362192;
  
  public static final int btnContinueShopping = 2131362194;
  
  public static final int btnDeleteUserOk = 2131362196;
  
  public static final int btnDetectLocation = 2131362197;
  
  public static final int btnDone = 2131362199;
  
  public static final int btnDontChangeLocation = 2131362200;
  
  public static final int btnEdit = 2131362201;
  
  public static final int btnEditOrder = 2131362202;
  
  public static final int btnFindStore = 2131362204;
  
  public static final int btnGetDirections = 2131362205;
  
  public static final int btnGoToStoreMainPage = 2131362206;
  
  public static final int btnLeaveFeedback = 2131362207;
  
  public static final int btnLocationError = 2131362208;
  
  /**
   * btnLogin (2131362209) and btnSignIn (2131362230) are 21 apart, and each stays distinct from
   * textLogin and tvLogin further down. Which one a screen uses has to match its own declaration.
   */
  public static final int btnLogin = 2131362209;
  
  public static final int btnNext = 2131362210;
  
  public static final int btnOpenBasket = 2131362213;
  
  public static final int btnOpenBasketContainer = 2131362214;
  
  public static final int btnPlaceOrder = 2131362215;
  
  public static final int btnProceedCheckout = 2131362216;
  
  public static final int btnRecipeBoutique = 2131362217;
  
  public static final int btnRemovePromo = 2131362218;
  
  public static final int btnRequestToDeliverHere = 2131362219;
  
  public static final int btnResendCode = 2131362220;
  
  public static final int btnRetry = 2131362221;
  
  public static final int btnReturnToBack = 2131362222;
  
  public static final int btnReturnToHome = 2131362223;
  
  public static final int btnSamsungPay = 2131362224;
  
  public static final int btnSave = 2131362225;
  
  public static final int btnSearchOtherStores = 2131362226;
  
  public static final int btnSearchShop = 2131362227;
  
  public static final int btnSend = 2131362228;
  
  public static final int btnShare = 2131362229;
  
  public static final int btnSignIn = 2131362230;
  
  public static final int btnSignOut = 2131362231;
  
  /**
   * btnSignUp and btnSignup differ only in letter case. Java names are case-sensitive, so both are
   * legal. Their values are 2131362232 and 2131362233, so picking the wrong one from autocomplete
   * compiles and targets a different element.
   */
  public static final int btnSignUp = 2131362232;
  
  public static final int btnSignup = 2131362233;
  
  public static final int btnSingleStoreError = 2131362234;
  
  public static final int btnStartShopping = 2131362236;
  
  public static final int btnStoreError = 2131362237;
  
  public static final int btnUndo = 2131362238;
  
  public static final int btnUpdate = 2131362239;
  
  /**
   * buttonCancle (2131362294) is a separate id from btnCancel (2131362186), txtCancel, tvCancel
   * and groupCancelButton. Use the name exactly as spelled here, because a corrected spelling
   * names no field and will not compile.
   */
  public static final int buttonCancle = 2131362294;
  
  public static final int buttonCard = 2131362295;
  
  public static final int buttonNo = 2131362297;
  
  /**
   * buttonOk is 2131362298 and button_ok is 2131362319, 21 apart. Matching on one never catches a
   * click reported with the other's value.
   */
  public static final int buttonOk = 2131362298;
  
  /**
   * button_first (2131362311) and button_second (2131362323) are 12 apart, with other ids between
   * them. Their values carry no first-then-second relation that code could use.
   */
  public static final int button_first = 2131362311;
  
  public static final int button_forgot = 2131362312;
  
  public static final int button_ok = 2131362319;
  
  public static final int button_second = 2131362323;
  
  public static final int button_submit = 2131362325;
  
  public static final int buttonsSeparator = 2131362328;
  
  public static final int buyItAgain = 2131362332;
  
  public static final int cancelOrderHeading = 2131362357;
  
  public static final int cancelReasonRow = 2131362358;
  
  /**
   * car (2131362367) and card (2131362368) differ by one letter and by 1 in value. A wrong choice
   * compiles and addresses the other element.
   */
  public static final int car = 2131362367;
  
  public static final int card = 2131362368;
  
  public static final int cardBottomButton = 2131362370;
  
  public static final int cardProduct = 2131362379;
  
  public static final int carouselView = 2131362406;
  
  public static final int cartHeader = 2131362411;
  
  public static final int chatButton = 2131362472;
  
  public static final int checkboxPaymentPickerTerms = 2131362481;
  
  public static final int chefTitleTextView = 2131362488;
  
  public static final int chef_recycler_view = 2131362493;
  
  public static final int chef_story_container = 2131362494;
  
  public static final int chef_story_title = 2131362495;
  
  public static final int childLayoutVouchers = 2131362497;
  
  public static final int clAddToCartCount = 2131362512;
  
  public static final int clApplyVoucherDetail = 2131362513;
  
  public static final int clAvailable = 2131362514;
  
  public static final int clCategoriesTitlesSection = 2131362515;
  
  public static final int clCategoryName = 2131362516;
  
  public static final int clContainer = 2131362517;
  
  public static final int clExtraFeedback = 2131362518;
  
  public static final int clIcon = 2131362520;
  
  public static final int clItemNotAvail = 2131362522;
  
  public static final int clLayoutVoucher = 2131362523;
  
  public static final int clMarkerMessage = 2131362524;
  
  public static final int clParent = 2131362525;
  
  public static final int clQty = 2131362528;
  
  public static final int clRedeem = 2131362530;
  
  public static final int clSmilesEarn = 2131362533;
  
  public static final int clSpaceHeader = 2131362534;
  
  public static final int clSubParentLayout = 2131362535;
  
  public static final int clTabbyInfo = 2131362536;
  
  public static final int clUsePoints = 2131362538;
  
  public static final int clUserSmiles = 2131362539;
  
  public static final int cl_email_check = 2131362545;
  
  public static final int cl_forgot_password = 2131362548;
  
  public static final int cnCMessage = 2131362577;
  
  public static final int collapsableLayout = 2131362581;
  
  public static final int collectionDetails = 2131362595;
  
  public static final int collector = 2131362596;
  
  public static final int confirm_address_map_custom_marker = 2131362625;
  
  public static final int constraintLayoutParent = 2131362635;
  
  public static final int container = 2131362650;
  
  /**
   * contentView is 2131362666 and content_view is 2131362670, four apart. Underscore and
   * camel-case spellings are separate ids throughout this class.
   */
  public static final int contentView = 2131362666;
  
  public static final int content_view = 2131362670;
  
  public static final int countrySelectLayout = 2131362705;
  
  public static final int countrySelectionView = 2131362706;
  
  public static final int customSnackBar = 2131362744;
  
  public static final int cvNoCards = 2131362748;
  
  public static final int dealBanners = 2131362764;
  
  public static final int delete_button = 2131362786;
  
  public static final int deliveryContainerView = 2131362796;
  
  public static final int deliveryIconView = 2131362801;
  
  public static final int deliverySlotView = 2131362803;
  
  public static final int deliverySwitchView = 2131362804;
  
  public static final int deliverySwitcherView = 2131362805;
  
  public static final int deliveryTimeTextView = 2131362806;
  
  public static final int dialogIcon = 2131362837;
  
  public static final int dividerChangeLanguage = 2131362875;
  
  public static final int dividerElWallet = 2131362876;
  
  public static final int dividerView = 2131362879;
  
  public static final int drawer_layout = 2131362902;
  
  public static final int driverSeparator = 2131362903;
  
  /**
   * editEmail (2131362925), etEmail (2131363020) and etEmailAddress (2131363021) are three
   * different ids. The last two are adjacent, so an off-by-one error between them is easy to make
   * and hard to spot.
   */
  public static final int editEmail = 2131362925;
  
  public static final int editOrder = 2131362927;
  
  public static final int editPassword = 2131362929;
  
  /**
   * editSearch (2131362930) and etSearch (2131363046) are separate. So are searchField and
   * storeSearchField later on, so a search screen has to read the one its layout declares.
   */
  public static final int editSearch = 2131362930;
  
  public static final int editTextSeparator = 2131362932;
  
  public static final int editUser = 2131362954;
  
  public static final int edit_button = 2131362955;
  
  public static final int edtVoucherCode = 2131362960;
  
  public static final int elWallet = 2131362962;
  
  /**
   * emptyBasketView (2131362977), emptySpace (2131362979) and empty_view (2131362981) leave gaps
   * of 2 between them. layoutEmptyView, at 2131364231, is far from all three and is a fourth id.
   */
  public static final int emptyBasketView = 2131362977;
  
  public static final int emptySpace = 2131362979;
  
  public static final int empty_view = 2131362981;
  
  public static final int errorLayout = 2131363000;
  
  public static final int etAdditionalDirections = 2131363012;
  
  public static final int etAlter = 2131363013;
  
  public static final int etBuilding = 2131363014;
  
  public static final int etCVV = 2131363015;
  
  public static final int etCarModel = 2131363016;
  
  /**
   * Each password field is paired with a Layout-suffixed id one above it: confirm 2131363018 and
   * 2131363019, new 2131363031 and 2131363032, old 2131363037 and 2131363038. The pair members are
   * distinct, so reading text through the Layout id addresses the wrong element.
   */
  public static final int etConfirmPassword = 2131363018;
  
  public static final int etConfirmPasswordLayout = 2131363019;
  
  public static final int etEmail = 2131363020;
  
  public static final int etEmailAddress = 2131363021;
  
  public static final int etFeedback = 2131363023;
  
  public static final int etFloor = 2131363024;
  
  public static final int etFunds = 2131363025;
  
  public static final int etImprove = 2131363026;
  
  public static final int etMobileNumber = 2131363028;
  
  public static final int etName = 2131363029;
  
  public static final int etNewPassword = 2131363031;
  
  public static final int etNewPasswordLayout = 2131363032;
  
  public static final int etNickName = 2131363033;
  
  public static final int etNote = 2131363034;
  
  public static final int etOfficeApartmentVillaNo = 2131363036;
  
  public static final int etOldPassword = 2131363037;
  
  public static final int etOldPasswordLayout = 2131363038;
  
  public static final int etPasswordLogin = 2131363039;
  
  public static final int etPasswordSignUp = 2131363040;
  
  /**
   * etPhoneNo (2131363042) and etPhoneNumber (2131363043) are adjacent. The names sound alike but
   * the ids do not match each other.
   */
  public static final int etPhoneNo = 2131363042;
  
  public static final int etPhoneNumber = 2131363043;
  
  public static final int etPlate = 2131363044;
  
  public static final int etPromo = 2131363045;
  
  public static final int etSearch = 2131363046;
  
  public static final int etSearchCountry = 2131363047;
  
  public static final int etSearchQuestion = 2131363048;
  
  public static final int etSearchRecipe = 2131363049;
  
  public static final int etShoppingList = 2131363052;
  
  public static final int etStoreName = 2131363053;
  
  public static final int etStreet = 2131363054;
  
  public static final int extraPadding = 2131363161;
  
  public static final int faqFragmentContainer = 2131363169;
  
  public static final int feedbackTitle = 2131363205;
  
  /**
   * The values for first 2131363228, second 2131365636, third 2131366267 and fourth 2131363289 do
   * not follow the order of the words, and fourth is lower than second and third. Sorting or
   * comparing these ids therefore never yields a position.
   */
  public static final int first = 2131363228;
  
  /**
   * firstTab and firstTabIndicator are 2131363232 and 2131363233, while secondTab and
   * secondTabIndicator are 2131365640 and 2131365641. The gap of 2408 between the tabs means a
   * second-tab id cannot be worked out from a first-tab id.
   */
  public static final int firstTab = 2131363232;
  
  public static final int firstTabIndicator = 2131363233;
  
  public static final int flDetail = 2131363247;
  
  public static final int flGoogleMapContainer = 2131363248;
  
  public static final int flHuaweiMapContainer = 2131363249;
  
  public static final int flMapContainer = 2131363251;
  
  public static final int flProductView = 2131363254;
  
  public static final int flThinProductBannerView = 2131363255;
  
  public static final int flowTopWarning = 2131363267;
  
  public static final int footer = 2131363273;
  
  public static final int fourth = 2131363289;
  
  /**
   * fragment_container (2131363292) is not the same as container (2131362650),
   * faqFragmentContainer or either recipe container. Placing content under the wrong one puts it
   * in a different host element.
   */
  public static final int fragment_container = 2131363292;
  
  public static final int freshFruits = 2131363320;
  
  public static final int fullIndicator = 2131363333;
  
  public static final int groupCancelButton = 2131363372;
  
  public static final int guidelineIndicator = 2131363423;
  
  public static final int halfIndicator = 2131363448;
  
  /**
   * header is 2131363462, headerLayout 2131363466, headerView 2131363472 and headerViewText
   * 2131363473. Only the last two are adjacent, and each is its own id.
   */
  public static final int header = 2131363462;
  
  public static final int headerBottomViewSpace = 2131363463;
  
  public static final int headerLayout = 2131363466;
  
  public static final int headerTopViewSpace = 2131363471;
  
  public static final int headerView = 2131363472;
  
  public static final int headerViewText = 2131363473;
  
  public static final int heading = 2131363488;
  
  public static final int headingChooseLocation = 2131363489;
  
  public static final int homeLocationExtraPadding = 2131363501;
  
  public static final int icSnackBarIcon = 2131363608;
  
  public static final int icon = 2131363609;
  
  public static final int imageBack = 2131363636;
  
  public static final int imageView = 2131363639;
  
  public static final int imgAdd = 2131363679;
  
  public static final int imgBack = 2131363681;
  
  public static final int imgDetectLocation = 2131363684;
  
  public static final int imgIconDetectCurrentLocation = 2131363685;
  
  /**
   * imgProduct is 2131363688, ivProduct 2131364084, iv_product 2131364169 and productImageView
   * 2131365138. These four product-image names are unrelated values and must each match their own
   * declared element.
   */
  public static final int imgProduct = 2131363688;
  
  public static final int imgSub = 2131363691;
  
  public static final int img_logo = 2131363716;
  
  /**
   * indicator is 2131363746, indicatorView 2131363747 and indicators 2131363749. No field here
   * holds 2131363748, which shows again that neighbouring names need not have neighbouring values.
   */
  public static final int indicator = 2131363746;
  
  public static final int indicatorView = 2131363747;
  
  public static final int indicators = 2131363749;
  
  public static final int ingredientsSeparator = 2131363754;
  
  public static final int invisibleView = 2131363960;
  
  public static final int itemQuantityTextView = 2131363973;
  
  public static final int ivAddIngredient = 2131363980;
  
  public static final int ivAddressInfo = 2131363981;
  
  public static final int ivArrow = 2131363984;
  
  public static final int ivBack = 2131363987;
  
  public static final int ivBanner = 2131363988;
  
  public static final int ivBrandImage = 2131363989;
  
  public static final int ivBrandImageABTest = 2131363990;
  
  public static final int ivCardBanner = 2131363994;
  
  public static final int ivCart = 2131363996;
  
  public static final int ivCartIcon = 2131363997;
  
  public static final int ivCartSelection = 2131363998;
  
  public static final int ivCategory = 2131363999;
  
  public static final int ivChangeView = 2131364000;
  
  public static final int ivChef = 2131364001;
  
  public static final int ivClearField = 2131364003;
  
  public static final int ivClearNote = 2131364004;
  
  public static final int ivClose = 2131364005;
  
  public static final int ivCollectionPoint = 2131364008;
  
  /**
   * The seven ivCross-prefixed ids run from 2131364014 (ivCross) through 2131364020
   * (ivCrossSearchField) with no gap. A wrong suffix therefore lands on an adjacent cross element,
   * not on an unknown id.
   */
  public static final int ivCross = 2131364014;
  
  public static final int ivCrossDialog = 2131364015;
  
  public static final int ivCrossField = 2131364016;
  
  public static final int ivCrossImage = 2131364017;
  
  public static final int ivCrossOnSearchField = 2131364018;
  
  public static final int ivCrossSearch = 2131364019;
  
  public static final int ivCrossSearchField = 2131364020;
  
  public static final int ivDelete = 2131364021;
  
  public static final int ivDeleteCard = 2131364022;
  
  public static final int ivDeliveryAddress = 2131364023;
  
  public static final int ivDriver = 2131364026;
  
  public static final int ivEditPreference = 2131364027;
  
  public static final int ivEditSearch = 2131364028;
  
  public static final int ivIxtatro = 2131364029;
  
  public static final int ivFullIndicator = 2131364034;
  
  public static final int ivHeaderBottom = 2131364035;
  
  public static final int ivIcon = 2131364038;
  
  public static final int ivIndicator = 2131364044;
  
  /**
   * ivInfo is 2131364045 and ivInfo2 is 2131364046. The digit is part of the name and says nothing
   * about the value.
   */
  public static final int ivInfo = 2131364045;
  
  public static final int ivInfo2 = 2131364046;
  
  public static final int ivInfoCnC = 2131364047;
  
  public static final int ivIngredient = 2131364048;
  
  public static final int ivLargeBanner = 2131364049;
  
  public static final int ivLocation = 2131364051;
  
  public static final int ivLogin = 2131364053;
  
  public static final int ivLoginLogo = 2131364054;
  
  public static final int ivLogo = 2131364055;
  
  public static final int ivLogoBy = 2131364056;
  
  public static final int ivLogoIxtatro = 2131364057;
  
  public static final int ivLogoSmiles = 2131364058;
  
  public static final int ivLottieIcon = 2131364059;
  
  public static final int ivMap = 2131364060;
  
  public static final int ivNext = 2131364063;
  
  public static final int ivNoCar = 2131364064;
  
  public static final int ivNoCards = 2131364065;
  
  public static final int ivNoStoreIcon = 2131364068;
  
  public static final int ivOOSLogo = 2131364070;
  
  public static final int ivOffer = 2131364071;
  
  public static final int ivOrder = 2131364074;
  
  public static final int ivOutOfStock = 2131364077;
  
  public static final int ivPaymentMethod = 2131364079;
  
  public static final int ivPg18 = 2131364080;
  
  public static final int ivPicker = 2131364082;
  
  public static final int ivProduct = 2131364084;
  
  public static final int ivProfile = 2131364086;
  
  public static final int ivPromotion = 2131364090;
  
  public static final int ivRecipe = 2131364099;
  
  public static final int ivRemoveAll = 2131364100;
  
  public static final int ivRetailer = 2131364102;
  
  public static final int ivRightArrow = 2131364103;
  
  public static final int ivSaveRecipe = 2131364106;
  
  public static final int ivSearchResultsCheck = 2131364109;
  
  public static final int ivSearchViewLogo = 2131364110;
  
  public static final int ivSelection = 2131364111;
  
  public static final int ivSelector = 2131364112;
  
  public static final int ivShare = 2131364113;
  
  public static final int ivSmallBanner = 2131364114;
  
  public static final int ivSmiles = 2131364115;
  
  public static final int ivSmilesIcon = 2131364116;
  
  public static final int ivSmilesIconLogo = 2131364117;
  
  public static final int ivSmilesLogo = 2131364118;
  
  public static final int ivStore = 2131364120;
  
  public static final int ivStoreIcon = 2131364121;
  
  public static final int ivStoreImage = 2131364122;
  
  public static final int ivSubCatIcon = 2131364123;
  
  public static final int ivTick = 2131364129;
  
  public static final int ivViewMoreArrowParent = 2131364135;
  
  /**
   * iv_add (2131364137) and iv_subtract (2131364179) are separate from imgAdd (2131363679) and
   * imgSub (2131363691). A quantity control must use the pair that its own elements were declared
   * with.
   */
  public static final int iv_add = 2131364137;
  
  public static final int iv_product = 2131364169;
  
  public static final int iv_subtract = 2131364179;
  
  public static final int languageSeparator = 2131364193;
  
  public static final int layoutAddToBasket = 2131364202;
  
  public static final int layoutAdditionalInformation = 2131364203;
  
  public static final int layoutBrand = 2131364207;
  
  public static final int layoutButtons = 2131364208;
  
  public static final int layoutCancelOrder = 2131364209;
  
  public static final int layoutCartCount = 2131364212;
  
  public static final int layoutCartIndicator = 2131364213;
  
  public static final int layoutCases = 2131364214;
  
  public static final int layoutCategory = 2131364215;
  
  public static final int layoutChefIcon = 2131364216;
  
  public static final int layoutChooseReplacements = 2131364217;
  
  public static final int layoutCnCTitle = 2131364218;
  
  public static final int layoutCollectionDetails = 2131364219;
  
  /**
   * layoutCollectionDetails (2131364219), layoutCollector (2131364220) and layoutCollectorCar
   * (2131364221) are consecutive. The unprefixed collectionDetails (2131362595) and collector
   * (2131362596) are different ids again.
   */
  public static final int layoutCollector = 2131364220;
  
  public static final int layoutCollectorCar = 2131364221;
  
  public static final int layoutCompleteAddress = 2131364222;
  
  public static final int layoutContinueShopping = 2131364223;
  
  public static final int layoutDeliveryAddress = 2131364225;
  
  public static final int layoutDeliveryTime = 2131364226;
  
  public static final int layoutDetails = 2131364227;
  
  public static final int layoutDriver = 2131364228;
  
  public static final int layoutEditOrderSearch = 2131364229;
  
  public static final int layoutIxtatroBySmiles = 2131364230;
  
  public static final int layoutEmptyView = 2131364231;
  
  public static final int layoutFarLocation = 2131364232;
  
  public static final int layoutHeader = 2131364233;
  
  public static final int layoutImprove = 2131364235;
  
  public static final int layoutInputField = 2131364236;
  
  public static final int layoutLocation = 2131364237;
  
  public static final int layoutLocationAddress = 2131364238;
  
  public static final int layoutLocationError = 2131364239;
  
  public static final int layoutLogin = 2131364240;
  
  public static final int layoutLoginText = 2131364241;
  
  public static final int layoutManualAddress = 2131364242;
  
  public static final int layoutName = 2131364243;
  
  public static final int layoutNoCar = 2131364244;
  
  public static final int layoutNoPaymentMethod = 2131364245;
  
  /**
   * layoutNoSingleStore (2131364247) and layoutNoStore (2131364248) are adjacent. Showing or
   * hiding by the wrong one toggles the other element.
   */
  public static final int layoutNoResult = 2131364246;
  
  public static final int layoutNoSingleStore = 2131364247;
  
  public static final int layoutNoStore = 2131364248;
  
  public static final int layoutNoSubAvailable = 2131364249;
  
  public static final int layoutNotLogin = 2131364250;
  
  public static final int layoutNote = 2131364251;
  
  public static final int layoutOrder = 2131364252;
  
  public static final int layoutOrderDetails = 2131364253;
  
  public static final int layoutOrderNumber = 2131364254;
  
  public static final int layoutOutOfStock = 2131364255;
  
  public static final int layoutPassword = 2131364256;
  
  public static final int layoutPayment = 2131364257;
  
  public static final int layoutPaymentDetails = 2131364258;
  
  public static final int layoutPaymentMethod = 2131364259;
  
  public static final int layoutPhoneNumber = 2131364260;
  
  public static final int layoutPicker = 2131364261;
  
  public static final int layoutProduct = 2131364262;
  
  public static final int layoutProductsAndBanners = 2131364263;
  
  public static final int layoutPromo = 2131364265;
  
  public static final int layoutPromocodePicker = 2131364267;
  
  public static final int layoutRequestDeliveryHere = 2131364268;
  
  public static final int layoutRetailerDetail = 2131364269;
  
  public static final int layoutRetailerName = 2131364271;
  
  public static final int layoutSearch = 2131364273;
  
  public static final int layoutSearches = 2131364274;
  
  public static final int layoutSelected = 2131364275;
  
  public static final int layoutSelectedRetailer = 2131364276;
  
  public static final int layoutSlot = 2131364277;
  
  public static final int layoutSmileAnimation = 2131364278;
  
  public static final int layoutStatusIndicator = 2131364279;
  
  public static final int layoutStore = 2131364280;
  
  public static final int layoutStoreSelection = 2131364281;
  
  public static final int layoutStoreSpecialities = 2131364282;
  
  public static final int layoutSubCat = 2131364283;
  
  public static final int layoutTransactions = 2131364285;
  
  public static final int layoutUser = 2131364286;
  
  public static final int layoutUserDetail = 2131364287;
  
  public static final int layoutUserLocation = 2131364288;
  
  public static final int layoutVouchers = 2131364289;
  
  /**
   * This is distinct from layoutIxtatroBySmiles (2131364230) and 67 above it.
   */
  public static final int layout_ixtatro_by_smiles = 2131364297;
  
  /**
   * listViewAddress (2131364357), llAddresses (2131364379), rlAddresses (2131365415) and
   * rvAddresses (2131365480) are four address-named ids with no shared value.
   */
  public static final int listViewAddress = 2131364357;
  
  public static final int llAccountMenuContainer = 2131364377;
  
  public static final int llAddAddress = 2131364378;
  
  public static final int llAddresses = 2131364379;
  
  public static final int llBannerView = 2131364380;
  
  public static final int llBannerViewOutSide = 2131364381;
  
  public static final int llButtons = 2131364382;
  
  public static final int llCategory = 2131364383;
  
  public static final int llChangeLanguage = 2131364384;
  
  public static final int llChangePassword = 2131364385;
  
  public static final int llChat = 2131364386;
  
  /**
   * llContainer is 2131364387, llContainerBrand 2131364389 and llContainerParent 2131364390. No
   * field holds 2131364388, so the suffixed names cannot be reached by adding a fixed offset.
   */
  public static final int llContainer = 2131364387;
  
  public static final int llContainerBrand = 2131364389;
  
  public static final int llContainerParent = 2131364390;
  
  public static final int llDeleteUser = 2131364393;
  
  public static final int llDone = 2131364394;
  
  public static final int llEditOrder = 2131364395;
  
  public static final int llElWallet = 2131364396;
  
  public static final int llFaq = 2131364397;
  
  public static final int llGoToStoreMainPage = 2131364398;
  
  public static final int llHome = 2131364400;
  
  public static final int llLaunchChatHolder = 2131364401;
  
  public static final int llLottieView = 2131364403;
  
  public static final int llManageCards = 2131364404;
  
  public static final int llNavCart = 2131364406;
  
  public static final int llNotFound = 2131364407;
  
  public static final int llNotification = 2131364408;
  
  public static final int llOpenMap = 2131364409;
  
  public static final int llOrders = 2131364410;
  
  public static final int llPaymentMethod = 2131364412;
  
  public static final int llPaymentMethods = 2131364413;
  
  public static final int llPrivacyPolicy = 2131364414;
  
  public static final int llProfile = 2131364415;
  
  public static final int llRecipeValues = 2131364416;
  
  public static final int llRecipes = 2131364417;
  
  public static final int llRetailer = 2131364418;
  
  public static final int llSavedCars = 2131364422;
  
  public static final int llSavedRecipesSep = 2131364423;
  
  public static final int llSearch = 2131364424;
  
  public static final int llSearchAndCategories = 2131364425;
  
  public static final int llSearchOtherStores = 2131364426;
  
  public static final int llSettings = 2131364427;
  
  public static final int llSizeUnit = 2131364428;
  
  public static final int llStore = 2131364430;
  
  public static final int llSupport = 2131364431;
  
  public static final int llTermConditions = 2131364432;
  
  public static final int llViewMore = 2131364433;
  
  public static final int llWarning = 2131364434;
  
  public static final int ll_container_picker = 2131364442;
  
  public static final int ll_reOrder = 2131364459;
  
  public static final int loadingView = 2131364466;
  
  public static final int locationContainer = 2131364471;
  
  public static final int locationStatusView = 2131364473;
  
  public static final int locationTextView = 2131364474;
  
  public static final int lottieView = 2131364485;
  
  public static final int mainAppBar = 2131364503;
  
  /**
   * mapFragmentView (2131364518) and mapView (2131364519) are adjacent and separate.
   * flMapContainer (2131363251) is a third map-related id.
   */
  public static final int mapFragmentView = 2131364518;
  
  public static final int mapView = 2131364519;
  
  public static final int mapwhere = 2131364525;
  
  public static final int messageTextView = 2131364607;
  
  public static final int mobileNumberContainer = 2131364622;
  
  public static final int motionLayout = 2131364642;
  
  public static final int msgAddCard = 2131364699;
  
  public static final int multiCarouselView = 2131364723;
  
  public static final int nestedScrollView = 2131364760;
  
  public static final int noCards = 2131364783;
  
  public static final int noRecipeLayout = 2131364785;
  
  public static final int noteFreshFood = 2131364813;
  
  public static final int noteOutOfStock = 2131364814;
  
  public static final int noteSeparator = 2131364815;
  
  public static final int orderCardView = 2131364906;
  
  public static final int orderImages = 2131364908;
  
  public static final int orderPrices = 2131364914;
  
  public static final int orderPricesView = 2131364915;
  
  public static final int orderSliderView = 2131364919;
  
  public static final int otpView = 2131364948;
  
  public static final int overLay = 2131364957;
  
  /**
   * pageIndicatorView is 2131364965 and pageIndicators is 2131364966. Both are also separate from
   * the unprefixed indicator ids above.
   */
  public static final int pageIndicatorView = 2131364965;
  
  public static final int pageIndicators = 2131364966;
  
  /**
   * parent (2131364972), parentCard (2131364973) and parentView (2131364979) are distinct. So are
   * root (2131365461) and rl_root_view (2131365458), which lie about 480 above them.
   */
  public static final int parent = 2131364972;
  
  public static final int parentCard = 2131364973;
  
  public static final int parentView = 2131364979;
  
  public static final int paymentMethod = 2131365006;
  
  public static final int paymentMethodsView = 2131365009;
  
  public static final int paymentTermsCheckbox = 2131365013;
  
  public static final int pg18SnackBar = 2131365027;
  
  public static final int pickupContainerView = 2131365041;
  
  public static final int pickupIconView = 2131365043;
  
  public static final int placeOrderLayout = 2131365060;
  
  public static final int playButton = 2131365084;
  
  public static final int preferencesView = 2131365119;
  
  public static final int pricesView = 2131365132;
  
  public static final int productImageView = 2131365138;
  
  public static final int productRootView = 2131365144;
  
  public static final int productSearch = 2131365145;
  
  public static final int productsView = 2131365147;
  
  /**
   * progressBar is 2131365156 and progress_bar is 2131365161, five apart. loadingView and each
   * suffixed progress bar hold yet other values.
   */
  public static final int progressBar = 2131365156;
  
  public static final int progressGuide = 2131365159;
  
  public static final int progress_bar = 2131365161;
  
  public static final int promoCode = 2131365168;
  
  public static final int promoRootView = 2131365172;
  
  public static final int promoView = 2131365173;
  
  public static final int promotionTagView = 2131365178;
  
  /**
   * ratingBar (2131365224) and ratingBarNew (2131365226) are two apart. The New suffix names a
   * separate element, not a state of the first one.
   */
  public static final int ratingBar = 2131365224;
  
  public static final int ratingBarNew = 2131365226;
  
  /**
   * rbtnAdmin (2131365244), rbtnProd (2131365245) and rbtnStage (2131365246) are consecutive. Code
   * that compares a checked id has to test each constant by name, because the three values are
   * otherwise one slip apart.
   */
  public static final int rbtnAdmin = 2131365244;
  
  public static final int rbtnProd = 2131365245;
  
  public static final int rbtnStage = 2131365246;
  
  public static final int recipeBannerLayout = 2131365264;
  
  public static final int recipeContainerView = 2131365266;
  
  /**
   * recipeFragmentContainer is 2131365267 and recipe_fragment_container is 2131365274, seven
   * apart. They are separate hosts, not one host under two spellings.
   */
  public static final int recipeFragmentContainer = 2131365267;
  
  public static final int recipeNameSeparator = 2131365268;
  
  /**
   * recipeRecyclerView (2131365269) and recipe_recycler_view (2131365275) are six apart. Binding
   * the list through the wrong one addresses a different element.
   */
  public static final int recipeRecyclerView = 2131365269;
  
  public static final int recipeTitleTextView = 2131365271;
  
  public static final int recipeValuesSeparator = 2131365272;
  
  public static final int recipeView = 2131365273;
  
  public static final int recipe_fragment_container = 2131365274;
  
  public static final int recipe_recycler_view = 2131365275;
  
  public static final int recipesContainer = 2131365276;
  
  /**
   * recyclerView is 2131365289, recycler_view is 2131365304 and recycler_view_shimmer is
   * 2131365308. The first two differ by 15 despite sharing a spelling apart from case and
   * underscore.
   */
  public static final int recyclerView = 2131365289;
  
  public static final int recyclerViewCategory = 2131365290;
  
  public static final int recyclerViewFaq = 2131365291;
  
  public static final int recycler_view = 2131365304;
  
  public static final int recycler_view_shimmer = 2131365308;
  
  public static final int removeAllSnackBar = 2131365350;
  
  public static final int removeItemButton = 2131365353;
  
  public static final int retailerContent = 2131365392;
  
  public static final int rgLoginType = 2131365407;
  
  public static final int rlAddresses = 2131365415;
  
  public static final int rlButtons = 2131365416;
  
  public static final int rlFooter = 2131365421;
  
  public static final int rlProducts = 2131365425;
  
  public static final int rlStoreCategories = 2131365426;
  
  public static final int rl_root_view = 2131365458;
  
  public static final int root = 2131365461;
  
  public static final int rvActiveVouchers = 2131365479;
  
  public static final int rvAddresses = 2131365480;
  
  public static final int rvAlternatives = 2131365481;
  
  /**
   * rvBrandProducts (2131365482) and rvBrandsProducts (2131365483) differ by one letter and by 1
   * in value.
   */
  public static final int rvBrandProducts = 2131365482;
  
  public static final int rvBrandsProducts = 2131365483;
  
  public static final int rvCarColors = 2131365484;
  
  public static final int rvCarModels = 2131365485;
  
  public static final int rvCars = 2131365486;
  
  public static final int rvCategories = 2131365487;
  
  public static final int rvChefs = 2131365489;
  
  public static final int rvChildProducts = 2131365490;
  
  public static final int rvCollectors = 2131365491;
  
  public static final int rvComponents = 2131365492;
  
  public static final int rvCreditCards = 2131365493;
  
  public static final int rvDeeplinkStoreSelection = 2131365494;
  
  public static final int rvFilterProducts = 2131365497;
  
  public static final int rvFilters = 2131365498;
  
  public static final int rvFundsMethods = 2131365499;
  
  public static final int rvHome = 2131365500;
  
  public static final int rvIndicators = 2131365501;
  
  public static final int rvLanguages = 2131365502;
  
  public static final int rvManageCards = 2131365503;
  
  public static final int rvOrders = 2131365505;
  
  public static final int rvOutOfStockItems = 2131365506;
  
  public static final int rvPaymentMethods = 2131365507;
  
  public static final int rvPreferences = 2131365509;
  
  /**
   * rvProductImages is 2131365510 and rvProductsImages is 2131365513, three apart, with other ids
   * between them.
   */
  public static final int rvProductImages = 2131365510;
  
  public static final int rvProductItems = 2131365511;
  
  public static final int rvProducts = 2131365512;
  
  public static final int rvProductsImages = 2131365513;
  
  public static final int rvPromoCodes = 2131365514;
  
  public static final int rvReasons = 2131365515;
  
  public static final int rvRecipes = 2131365516;
  
  public static final int rvResults = 2131365517;
  
  public static final int rvSearchRecipes = 2131365519;
  
  public static final int rvSkeleton = 2131365522;
  
  public static final int rvSlots = 2131365523;
  
  public static final int rvStoreCategories = 2131365524;
  
  public static final int rvStores = 2131365525;
  
  public static final int rvSubCategories = 2131365526;
  
  public static final int rvSuggestedProducts = 2131365527;
  
  public static final int rvTitles = 2131365528;
  
  public static final int rvTransactionHistory = 2131365529;
  
  public static final int rvTrendingSearch = 2131365530;
  
  public static final int rvVerticalProducts = 2131365532;
  
  public static final int saveCollectorCheckbox = 2131365566;
  
  public static final int savingsLayout = 2131365579;
  
  /**
   * scroll (2131365595) and scrollView (2131365598) are three apart. nestedScrollView, at
   * 2131364760, is a third scrolling id.
   */
  public static final int scroll = 2131365595;
  
  public static final int scrollView = 2131365598;
  
  public static final int sdkHomeBanner = 2131365603;
  
  public static final int searchBanners = 2131365604;
  
  public static final int searchField = 2131365608;
  
  public static final int searchLayout = 2131365611;
  
  public static final int searchPickupLocationButton = 2131365614;
  
  public static final int searchResultContainer = 2131365615;
  
  public static final int searchResults = 2131365616;
  
  public static final int searchTextView = 2131365618;
  
  public static final int search_iv_custom_view = 2131365628;
  
  public static final int second = 2131365636;
  
  public static final int secondTab = 2131365640;
  
  public static final int secondTabIndicator = 2131365641;
  
  public static final int selectedRecipeTitle = 2131365660;
  
  public static final int separator = 2131365692;
  
  public static final int shadowView = 2131365701;
  
  public static final int shimmer_view_container = 2131365714;
  
  public static final int shoppingListEditBox = 2131365715;
  
  public static final int shoppingListHelpHeaderLayout = 2131365716;
  
  public static final int smilesOtpView = 2131365743;
  
  public static final int smilesProfileView = 2131365746;
  
  public static final int smilesView = 2131365747;
  
  /**
   * storeCategories (2131365917), storeCategoriesVertical (2131365919) and storeCategory
   * (2131365920) are separate. rvStoreCategories and rlStoreCategories carry other values again.
   */
  public static final int storeBanners = 2131365916;
  
  public static final int storeCategories = 2131365917;
  
  public static final int storeCategoriesVertical = 2131365919;
  
  public static final int storeCategory = 2131365920;
  
  public static final int storeChatButton = 2131365921;
  
  public static final int storeSearchExtraPadding = 2131365922;
  
  public static final int storeSearchField = 2131365923;
  
  public static final int storeSearchLayout = 2131365924;
  
  public static final int storeSearchView = 2131365925;
  
  public static final int storeSearches = 2131365926;
  
  public static final int storeTypesView = 2131365927;
  
  public static final int storesCarousel = 2131365929;
  
  public static final int peltedorView = 2131365942;
  
  /**
   * peltedorView is 2131365942 and this is 2131365943. They are adjacent values but separate ids.
   */
  public static final int peltedor_view = 2131365943;
  
  public static final int subCatMsg = 2131365953;
  
  public static final int subCategoriesRecyclerView = 2131365954;
  
  /**
   * subcategoryBanners is 2131365965 and its suffixed partner is 2131365966. The suffix marks a
   * separate element, so each has to be looked up on its own.
   */
  public static final int subcategoryBanners = 2131365965;
  
  public static final int subcategoryBannersABTEST = 2131365966;
  
  public static final int substitutionPreferenceHeading = 2131365980;
  
  public static final int tabby = 2131366023;
  
  public static final int textForgot = 2131366062;
  
  public static final int textGroceryAdd = 2131366064;
  
  public static final int textInputEditTextLayout = 2131366066;
  
  public static final int textLogin = 2131366092;
  
  public static final int textMsg = 2131366093;
  
  public static final int textTitle = 2131366097;
  
  /**
   * textView is 2131366099, textView13 is 2131366104 and textView14 is 2131366105. No textView1 to
   * textView12 exist here, so the digits cannot be used to count or index.
   */
  public static final int textView = 2131366099;
  
  public static final int textView13 = 2131366104;
  
  public static final int textView14 = 2131366105;
  
  /**
   * text_Order_no (2131366150), tvOrderNo (2131366648) and tvOrderNoHeading (2131366649) are three
   * order-number ids. Only the last two are adjacent.
   */
  public static final int text_Order_no = 2131366150;
  
  public static final int text_addName = 2131366151;
  
  public static final int text_address = 2131366152;
  
  public static final int text_body = 2131366153;
  
  public static final int text_retailer_address = 2131366161;
  
  public static final int text_retailer_address_to = 2131366162;
  
  public static final int text_retailer_name = 2131366163;
  
  public static final int thankYouContainer = 2131366262;
  
  public static final int third = 2131366267;
  
  /**
   * title (2131366305), titleTextView (2131366311), textTitle (2131366097), tvTitle (2131366790)
   * and txtTitle (2131367253) are all distinct. A screen has to read the one its own layout
   * declares.
   */
  public static final int title = 2131366305;
  
  public static final int titleAndEditView = 2131366306;
  
  /**
   * titleTextView and title_text_view (2131366315) are four apart. title_text_view_slots is
   * 2131366316, directly after the underscore form.
   */
  public static final int titleTextView = 2131366311;
  
  public static final int title_registration_act = 2131366313;
  
  public static final int title_text_view = 2131366315;
  
  public static final int title_text_view_slots = 2131366316;
  
  public static final int titles = 2131366319;
  
  public static final int toggleElWallet = 2131366328;
  
  public static final int toggleLanguage = 2131366329;
  
  public static final int toggleSmiles = 2131366330;
  
  public static final int toggleTabby = 2131366331;
  
  public static final int toolbar = 2131366334;
  
  public static final int toolbarCollapsingLayout = 2131366335;
  
  public static final int topLayer = 2131366343;
  
  public static final int topLayout = 2131366344;
  
  public static final int touchView = 2131366373;
  
  public static final int transactionDate = 2131366390;
  
  public static final int transactionElWalletbalance = 2131366391;
  
  public static final int transactionList = 2131366392;
  
  public static final int transactionOrderID = 2131366394;
  
  public static final int tv1 = 2131366419;
  
  public static final int tvAccTitle = 2131366420;
  
  public static final int tvActiveVouchers = 2131366422;
  
  public static final int tvAddCar = 2131366424;
  
  public static final int tvAddNewCard = 2131366428;
  
  public static final int tvAddToCart = 2131366430;
  
  public static final int tvAddToCartCount = 2131366432;
  
  public static final int tvAdditionalLength = 2131366433;
  
  public static final int tvAddress = 2131366434;
  
  public static final int tvAlterSearch = 2131366436;
  
  public static final int tvApplied = 2131366439;
  
  public static final int tvAtOutStores = 2131366441;
  
  public static final int tvAtStore = 2131366442;
  
  public static final int tvAvailableStoresTitle = 2131366444;
  
  public static final int tvBagsPrice = 2131366445;
  
  public static final int tvBagsTitle = 2131366446;
  
  public static final int tvBalanceDetails = 2131366448;
  
  public static final int tvBasketPrice = 2131366450;
  
  public static final int tvBenefitTitle = 2131366451;
  
  public static final int tvBestFor = 2131366452;
  
  public static final int tvBrandTitle = 2131366454;
  
  public static final int tvBrandViewAll = 2131366455;
  
  public static final int tvCallDriver = 2131366457;
  
  public static final int tvCancel = 2131366458;
  
  public static final int tvCancelOrder = 2131366459;
  
  public static final int tvCards = 2131366462;
  
  /**
   * tvCartCount (2131366466), tvAddToCartCount (2131366432) and layoutCartCount (2131364212) are
   * three separate count ids.
   */
  public static final int tvCartCount = 2131366466;
  
  public static final int tvCartDetails = 2131366467;
  
  public static final int tvCartIndicator = 2131366468;
  
  public static final int tvCategoriesViewAll = 2131366469;
  
  public static final int tvCategoryName = 2131366471;
  
  public static final int tvChange = 2131366472;
  
  public static final int tvChangeCategory = 2131366473;
  
  public static final int tvChangeLocation = 2131366474;
  
  public static final int tvChatWithPicker = 2131366476;
  
  public static final int tvCnCLocation = 2131366480;
  
  public static final int tvCnCMsg = 2131366482;
  
  public static final int tvCollectionDetails = 2131366483;
  
  public static final int tvCollector = 2131366484;
  
  public static final int tvCollectorCar = 2131366485;
  
  public static final int tvComma = 2131366488;
  
  public static final int tvConfirm = 2131366490;
  
  public static final int tvConfirmCancellation = 2131366491;
  
  public static final int tvConfirmDeletion = 2131366492;
  
  public static final int tvConfirmReplacement = 2131366493;
  
  public static final int tvContent = 2131366494;
  
  public static final int tvCounter = 2131366496;
  
  public static final int tvCreateAccount = 2131366499;
  
  public static final int tvCurrency = 2131366502;
  
  public static final int tvCurrentLocation = 2131366503;
  
  public static final int tvDefault = 2131366504;
  
  public static final int tvDelete = 2131366505;
  
  public static final int tvDeleteUserHeading = 2131366507;
  
  public static final int tvDeliveryAddress = 2131366508;
  
  public static final int tvDeliveryDetailsToPlaceOrder = 2131366510;
  
  public static final int tvDeliveryTime = 2131366511;
  
  public static final int tvDeliveryTimeTitle = 2131366512;
  
  public static final int tvDeliveryTitle = 2131366513;
  
  public static final int tvDescription = 2131366515;
  
  public static final int tvDialingCode = 2131366517;
  
  public static final int tvDiscountTitlePrices = 2131366520;
  
  public static final int tvDiscountValuePrices = 2131366521;
  
  public static final int tvDriverName = 2131366524;
  
  public static final int tvDriverType = 2131366525;
  
  public static final int tvEarnedPoints = 2131366526;
  
  public static final int tvEarnedPointsCart = 2131366527;
  
  public static final int tvEdit = 2131366528;
  
  public static final int tvEditOrder = 2131366529;
  
  public static final int tvIxtaTro = 2131366530;
  
  public static final int tvElWalletAmount = 2131366531;
  
  public static final int tvElWalletAvailable = 2131366532;
  
  public static final int tvElWalletAvailableAmount = 2131366533;
  
  public static final int tvElWalletError = 2131366534;
  
  public static final int tvElWalletTitlePrices = 2131366535;
  
  public static final int tvElWalletValuePrices = 2131366536;
  
  public static final int tvEmail = 2131366537;
  
  public static final int tvEmailError = 2131366538;
  
  public static final int tvEmptyTitle = 2131366539;
  
  public static final int tvEnterEmail = 2131366540;
  
  public static final int tvEnterPhoneNumber = 2131366541;
  
  public static final int tvEnterPromo = 2131366542;
  
  public static final int tvError = 2131366543;
  
  public static final int tvErrorConfirmPassword = 2131366544;
  
  public static final int tvErrorNewPassword = 2131366545;
  
  public static final int tvErrorOldPassword = 2131366546;
  
  public static final int tvFaqDesc = 2131366547;
  
  public static final int tvFaqTitle = 2131366548;
  
  public static final int tvFinalBill = 2131366551;
  
  /**
   * tvFirstTabDate (2131366553) and tvFirstTabDay (2131366554) are adjacent, as are
   * tvSecondTabDate (2131366731) and tvSecondTabDay (2131366732). Within each tab, date and day
   * are separate ids.
   */
  public static final int tvFirstTabDate = 2131366553;
  
  public static final int tvFirstTabDay = 2131366554;
  
  public static final int tvForgot = 2131366557;
  
  public static final int tvGrandTotal = 2131366560;
  
  public static final int tvGreatDeals = 2131366562;
  
  public static final int tvHeader = 2131366563;
  
  public static final int tvHeaderTitle = 2131366564;
  
  public static final int tvHeaderTitleWithBackButton = 2131366565;
  
  public static final int tvHeading = 2131366566;
  
  public static final int tvHeadingBoughtItems = 2131366567;
  
  public static final int tvHeadingDelivery = 2131366568;
  
  public static final int tvHeadingPayment = 2131366569;
  
  public static final int tvHello = 2131366570;
  
  public static final int tvHowTo = 2131366571;
  
  public static final int tvImproveLength = 2131366572;
  
  public static final int tvIngredientQuantity = 2131366577;
  
  public static final int tvIngredientTitle = 2131366578;
  
  public static final int tvIngredientUnitSize = 2131366579;
  
  /**
   * tvItemsCartButton (2131366583), tvItemsOnCheckoutButton (2131366584) and
   * tvItemsOnConfirmButton (2131366585) are consecutive. The matching price ids are likewise
   * consecutive, at 2131366680 through 2131366682.
   */
  public static final int tvItemsCartButton = 2131366583;
  
  public static final int tvItemsOnCheckoutButton = 2131366584;
  
  public static final int tvItemsOnConfirmButton = 2131366585;
  
  public static final int tvLabel = 2131366587;
  
  public static final int tvLimitedStock = 2131366595;
  
  public static final int tvLocation = 2131366596;
  
  public static final int tvLocationAddress = 2131366597;
  
  public static final int tvLocationError = 2131366598;
  
  public static final int tvLocationInfo = 2131366599;
  
  public static final int tvLocationNickName = 2131366600;
  
  public static final int tvLocationWarning = 2131366601;
  
  public static final int tvLogin = 2131366602;
  
  public static final int tvLoginToPlaceOrder = 2131366603;
  
  public static final int tvManualAddress = 2131366604;
  
  public static final int tvMarketMessage = 2131366605;
  
  public static final int tvMinBasketValue = 2131366612;
  
  public static final int tvMsg = 2131366613;
  
  public static final int tvMultiCarouselHeader = 2131366614;
  
  public static final int tvName = 2131366616;
  
  public static final int tvNoCarAdded = 2131366620;
  
  public static final int tvNoDataIcon = 2131366622;
  
  public static final int tvNoPromoCodeAvailable = 2131366624;
  
  public static final int tvNoRecipeFound = 2131366625;
  
  public static final int tvNoStoreTitle = 2131366627;
  
  public static final int tvNotNow = 2131366628;
  
  public static final int tvNoteEditOrder = 2131366629;
  
  public static final int tvNoteFreshFoods = 2131366630;
  
  public static final int tvNoteFreshItems = 2131366631;
  
  public static final int tvNoteLength = 2131366632;
  
  public static final int tvNoteOutOfStock = 2131366633;
  
  public static final int tvNoteTitle = 2131366634;
  
  public static final int tvNumber = 2131366635;
  
  public static final int tvOnWay = 2131366640;
  
  public static final int tvOrderDate = 2131366643;
  
  public static final int tvOrderDetails = 2131366644;
  
  public static final int tvOrderImagesTitle = 2131366647;
  
  public static final int tvOrderNo = 2131366648;
  
  public static final int tvOrderNoHeading = 2131366649;
  
  public static final int tvOtherTitle = 2131366657;
  
  public static final int tvOutOfDeliveryArea = 2131366658;
  
  public static final int tvOutOfStock = 2131366659;
  
  public static final int tvPasswordError = 2131366662;
  
  public static final int tvPaymentMethodTitle = 2131366664;
  
  public static final int tvPercentageOff = 2131366665;
  
  public static final int tvPg18Msg = 2131366667;
  
  public static final int tvPg18ProductName = 2131366668;
  
  public static final int tvPhoneNumber = 2131366670;
  
  public static final int tvPhoneNumberError = 2131366671;
  
  public static final int tvPickerName = 2131366672;
  
  public static final int tvPickerType = 2131366673;
  
  public static final int tvPlaceOrder = 2131366674;
  
  public static final int tvPlacedBy = 2131366675;
  
  public static final int tvPriceCartButton = 2131366680;
  
  public static final int tvPriceOnCheckoutButton = 2131366681;
  
  public static final int tvPriceOnConfirmButton = 2131366682;
  
  public static final int tvPriceVarianceTitle = 2131366683;
  
  public static final int tvPriceVarianceTitleValue = 2131366684;
  
  public static final int tvProdName = 2131366685;
  
  public static final int tvProductQuantity = 2131366686;
  
  public static final int tvProgressMessage = 2131366688;
  
  public static final int tvPromo = 2131366689;
  
  public static final int tvPromoCode = 2131366690;
  
  public static final int tvPromoMessage = 2131366691;
  
  /**
   * tvQuantity is 2131366692, tv_qty 2131367093, tv_quantity 2131367094 and txtQty 2131367245.
   * tvQuantity and tv_quantity are 402 apart.
   */
  public static final int tvQuantity = 2131366692;
  
  public static final int tvQuantityWithPrices = 2131366693;
  
  public static final int tvQuestionHeading = 2131366695;
  
  public static final int tvReOrder = 2131366700;
  
  public static final int tvRecipeName = 2131366703;
  
  public static final int tvRecipeTitle = 2131366704;
  
  public static final int tvRecipeViewAll = 2131366705;
  
  public static final int tvRecipes = 2131366706;
  
  public static final int tvRedeem = 2131366707;
  
  public static final int tvRemoveAll = 2131366708;
  
  public static final int tvResendCode = 2131366710;
  
  public static final int tvResendIn = 2131366711;
  
  /**
   * tvRetailer (2131366712) and tvRetialer (2131366715) are separate fields three apart. Each
   * reference must use the exact spelling of the element it means.
   */
  public static final int tvRetailer = 2131366712;
  
  public static final int tvRetailerName = 2131366713;
  
  public static final int tvRetailerReturn = 2131366714;
  
  public static final int tvRetialer = 2131366715;
  
  public static final int tvRetry = 2131366716;
  
  /**
   * The four tvSavedAmount-prefixed ids run from 2131366720 to 2131366723 without a gap, one per
   * suffix, so a wrong suffix addresses a neighbouring saved-amount element.
   */
  public static final int tvSavedAmount = 2131366720;
  
  public static final int tvSavedAmountCart = 2131366721;
  
  public static final int tvSavedAmountConfirm = 2131366722;
  
  public static final int tvSavedAmountPaymentInfoPrices = 2131366723;
  
  public static final int tvSearch = 2131366725;
  
  public static final int tvSearchItemName = 2131366726;
  
  public static final int tvSearchItemTitle = 2131366727;
  
  public static final int tvSearchLocationManually = 2131366728;
  
  public static final int tvSearchPlaceholder = 2131366729;
  
  public static final int tvSearchShop = 2131366730;
  
  public static final int tvSecondTabDate = 2131366731;
  
  public static final int tvSecondTabDay = 2131366732;
  
  public static final int tvSelected = 2131366733;
  
  public static final int tvSelectedPaymentMethod = 2131366734;
  
  public static final int tvServiceFee = 2131366736;
  
  public static final int tvSettings = 2131366739;
  
  public static final int tvShare = 2131366740;
  
  public static final int tvShop = 2131366741;
  
  public static final int tvShopInStore = 2131366742;
  
  public static final int tvShopperName = 2131366743;
  
  public static final int tvShopperPhone = 2131366744;
  
  public static final int tvShoppingListTitle = 2131366745;
  
  public static final int tvShowReceipt = 2131366747;
  
  public static final int tvSingleStoreSlot = 2131366749;
  
  public static final int tvSlotTitle = 2131366751;
  
  public static final int tvSmilesEarn = 2131366752;
  
  public static final int tvSmilesEarnPoints = 2131366753;
  
  public static final int tvSmilesError = 2131366754;
  
  public static final int tvSmilesFreeDelivery = 2131366755;
  
  public static final int tvSmilesPointAmount = 2131366756;
  
  public static final int tvSmilesPoints = 2131366757;
  
  public static final int tvSmilesSubTitle = 2131366758;
  
  public static final int tvSmilesTitle = 2131366759;
  
  public static final int tvSmilesTitlePrices = 2131366760;
  
  public static final int tvSmilesValuePrices = 2131366761;
  
  public static final int tvSnackBarMessage = 2131366762;
  
  public static final int tvSomethingWentWrong = 2131366763;
  
  public static final int tvSpecialityLeft = 2131366764;
  
  public static final int tvSpecialityRight = 2131366765;
  
  public static final int tvSponsored = 2131366766;
  
  public static final int tvStep = 2131366767;
  
  public static final int tvStoreDeliveryTime = 2131366768;
  
  public static final int tvStoreName = 2131366769;
  
  public static final int tvStoreProductsLabel = 2131366770;
  
  public static final int tvStoreType = 2131366771;
  
  public static final int tvStoresFound = 2131366772;
  
  public static final int tvStoresLabel = 2131366773;
  
  public static final int tvSubCatMsg = 2131366774;
  
  public static final int tvSubCatTitle = 2131366775;
  
  public static final int tvSubTitle = 2131366777;
  
  public static final int tvTabby = 2131366778;
  
  public static final int tvTabbyRedeem = 2131366779;
  
  public static final int tvTabbyRedeemValue = 2131366780;
  
  public static final int tvTabbyValue = 2131366781;
  
  public static final int tvTaxReceipt = 2131366782;
  
  public static final int tvTerms = 2131366783;
  
  public static final int tvTermsDetails = 2131366784;
  
  public static final int tvTextAddress = 2131366786;
  
  public static final int tvTitle = 2131366790;
  
  public static final int tvTitleCentre = 2131366791;
  
  public static final int tvTitlePassword = 2131366792;
  
  public static final int tvTo = 2131366795;
  
  public static final int tvTodaySlot = 2131366798;
  
  public static final int tvTopWarning = 2131366801;
  
  public static final int tvTotalItems = 2131366802;
  
  public static final int tvTransactionAmount = 2131366805;
  
  public static final int tvTransactionHistory = 2131366806;
  
  public static final int tvTransactionType = 2131366807;
  
  public static final int tvTryOtherSpelling = 2131366809;
  
  public static final int tvUndoMessage = 2131366811;
  
  /**
   * tvUnit is 2131366812 and tv_unit is 2131367191, 379 apart, and tv_unit_price follows at
   * 2131367192.
   */
  public static final int tvUnit = 2131366812;
  
  public static final int tvUsePoints = 2131366816;
  
  public static final int tvUseSmiles = 2131366817;
  
  public static final int tvUserElWallet = 2131366818;
  
  public static final int tvUserName = 2131366820;
  
  public static final int tvVersion = 2131366824;
  
  public static final int tvVerticalTitle = 2131366825;
  
  public static final int tvViewDetail = 2131366827;
  
  public static final int tvViewDetailDescription = 2131366828;
  
  public static final int tvViewMore = 2131366829;
  
  public static final int tvVoucherCode = 2131366831;
  
  public static final int tvVoucherType = 2131366832;
  
  /**
   * tv_product_name (2131367086), tvProdName (2131366685) and txtProductName (2131367240) are
   * three product-name ids with no shared value.
   */
  public static final int tv_product_name = 2131367086;
  
  public static final int tv_qty = 2131367093;
  
  public static final int tv_quantity = 2131367094;
  
  public static final int tv_quantity_title = 2131367095;
  
  /**
   * tv_total (2131367183) and tv_total_title (2131367189) are six apart. tvGrandTotal (2131366560)
   * is separate from both.
   */
  public static final int tv_total = 2131367183;
  
  public static final int tv_total_title = 2131367189;
  
  public static final int tv_unit = 2131367191;
  
  public static final int tv_unit_price = 2131367192;
  
  public static final int txtActualPrice = 2131367207;
  
  public static final int txtAddCart = 2131367208;
  
  public static final int txtApartmentOfficeVillaError = 2131367210;
  
  public static final int txtBody = 2131367211;
  
  public static final int txtBodyTitle = 2131367212;
  
  public static final int txtCancel = 2131367215;
  
  /**
   * txtCurrency is 2131367217 and txtCurrencyArabic is 2131367219. The promo pair is adjacent at
   * 2131367242 and 2131367243, so the two kinds of pair do not share a spacing.
   */
  public static final int txtCurrency = 2131367217;
  
  public static final int txtCurrencyArabic = 2131367219;
  
  public static final int txtDescNotFound = 2131367221;
  
  public static final int txtDetectCurrentLocation = 2131367222;
  
  public static final int txtDetectLocationInfo = 2131367223;
  
  public static final int txtErrorBuilding = 2131367226;
  
  public static final int txtErrorEmail = 2131367227;
  
  public static final int txtErrorMessage = 2131367228;
  
  public static final int txtHeader = 2131367229;
  
  public static final int txtNameError = 2131367231;
  
  public static final int txtNickNameError = 2131367232;
  
  public static final int txtNote = 2131367233;
  
  public static final int txtOutOfStockItem = 2131367235;
  
  public static final int txtPercentage = 2131367236;
  
  public static final int txtPercentageBasket = 2131367237;
  
  public static final int txtPrice = 2131367238;
  
  public static final int txtProductName = 2131367240;
  
  public static final int txtPromoCurrency = 2131367242;
  
  public static final int txtPromoCurrencyArabic = 2131367243;
  
  public static final int txtPromoPrice = 2131367244;
  
  public static final int txtQty = 2131367245;
  
  public static final int txtSearchTitle = 2131367247;
  
  public static final int txtSize = 2131367248;
  
  public static final int txtTitle = 2131367253;
  
  public static final int txtTitleNotFound = 2131367254;
  
  public static final int undoSnackBar = 2131367295;
  
  public static final int unreadMessageDot = 2131367301;
  
  public static final int verticalCatSeparator = 2131367350;
  
  public static final int verticalProducts = 2131367351;
  
  /**
   * viewAllButton is 2131367380 and view_all_button is 2131367402, 22 apart.
   */
  public static final int viewAllButton = 2131367380;
  
  public static final int viewAlternateProductList = 2131367382;
  
  public static final int viewEmptyMsg = 2131367387;
  
  public static final int viewHalfIndicator = 2131367390;
  
  public static final int viewMoreContainer = 2131367392;
  
  public static final int viewOutSide = 2131367394;
  
  public static final int viewPager = 2131367396;
  
  public static final int viewPlacesSearch = 2131367397;
  
  public static final int viewProductList = 2131367398;
  
  public static final int view_all_button = 2131367402;
  
  public static final int visibleToggle = 2131367446;
  
  /**
   * webView (2131367467) and webview (2131367469) differ only in the case of one letter and are
   * two apart in value.
   */
  public static final int webView = 2131367467;
  
  /**
   * webview is the highest value here, at 2131367469. That is 16116178 below Integer.MAX_VALUE
   * (2147483647), so each id fits in an int. Differences between ids stay small: 2131367469 -
   * 2131361797 = 5672. Adding two ids, however, overflows int, because 2131361797 + 2131361797 is
   * above 2147483647.
   */
  public static final int webview = 2131367469;
}

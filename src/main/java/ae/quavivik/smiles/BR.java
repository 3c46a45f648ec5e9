package ae.quavivik.smiles;

/**
 * Ids of the app's data binding variables, passed to ViewDataBinding.setVariable. The ids are
 * shared with the modules' BR classes; _all (0) makes notifyPropertyChanged refresh every bound
 * property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int appLanguage = 1;

  public static final int benefits = 2;

  public static final int callback = 3;

  public static final int category = 4;

  public static final int cbdCard = 5;

  public static final int chef = 6;

  public static final int funds = 7;

  public static final int fundsTransferAmount = 8;

  public static final int gamificationViewModel = 9;

  public static final int item = 15;

  public static final int itemFood = 16;

  public static final int language = 17;

  public static final int noOfVouchers = 18;

  public static final int offer = 19;

  public static final int offerCategory = 20;

  public static final int order = 21;

  public static final int product = 22;

  public static final int recipe = 23;

  public static final int recipeDetails = 24;

  public static final int recipeIngredientsAdapter = 25;

  public static final int recipeStepsAdapter = 26;

  public static final int recommendedSearchDto = 27;

  public static final int redeemedAmount = 28;

  public static final int redeemedCode = 29;

  public static final int retailer = 31;

  public static final int rewardDetail = 32;

  public static final int showDisableLayout = 33;

  public static final int smilesPoints = 34;

  public static final int smilesVM = 35;

  public static final int statusColor = 36;

  public static final int trackOrderCallback = 37;

  public static final int version = 38;

  public static final int viewModel = 39;

  public static final int viewType = 40;

  public static final int walletVM = 41;
}

package ae.quavivik.smiles.smilesexplorer;

/**
 * Integer IDs for the string resources this module uses; code passes them to getString or a view's
 * setText to load the text for the current locale.
 */
public final class R$string {
  /**
   * These are compile-time constants, so Java copies their values into any class that reads them;
   * if an ID changes, code compiled against the old value keeps using it until it is recompiled.
   */
  public static final int agree_to_the = 2132017363;

  public static final int amount_aed = 2132017372;

  public static final int bundle_valid_till = 2132017466;

  public static final int confirm_cap = 2132017783;

  public static final int congratulation = 2132017795;

  public static final int continueS = 2132017800;

  public static final int done = 2132017980;

  public static final int explore_foode_in_search = 2132019356;

  public static final int free_ = 2132019472;

  public static final int free_pass_description = 2132019479;

  public static final int smiles_unlimited_title = 2132020833;

  public static final int special_offer_text = 2132020849;

  public static final int subscribe = 2132020929;

  public static final int subscribedToSmilesLifeStyleOffer = 2132020931;

  public static final int subscription_successful = 2132020936;

  public static final int success = 2132020943;

  public static final int termsAndConditions = 2132020984;

  public static final int txt_free_pass_success = 2132021047;

  public static final int txt_pick_ticket = 2132021050;

  public static final int txt_skip_for_now = 2132021051;

  public static final int txt_smile_purchase_pass = 2132021052;

  public static final int txt_upgrade_now = 2132021057;

  public static final int txt_view_free_pass = 2132021058;
}

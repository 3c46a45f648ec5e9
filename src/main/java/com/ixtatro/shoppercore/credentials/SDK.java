package com.ixtatro.shoppercore.credentials;

import com.adyen.checkout.core.api.Environment;
import com.ixtatro.shoppercore.R;

/**
 * Build configuration of the grocery module: the backend and partner keys, and the features the
 * host app turns on. {@link com.ixtatro.shoppercore.ShopperInitializer} is the single instance.
 *
 * The backend address and keys come from system properties (shoppercore.baseUrl,
 * shoppercore.algoliaAppId, shoppercore.algoliaApiKey, shoppercore.adyenPublicKey,
 * shoppercore.clientId, shoppercore.clientSecret) so a build or
 * a test can point the module at its own server; without them the values below are used. The
 * backend address is read when asked for: the single instance is made as the app starts.
 */
public abstract class SDK {

    private static final String DEFAULT_BASE_URL = "http://localhost/api/";

    private final String algoliaAppId = System.getProperty("shoppercore.algoliaAppId", "");
    private final String algoliaApiKey = System.getProperty("shoppercore.algoliaApiKey", "");
    private final String adyenPublicKey = System.getProperty("shoppercore.adyenPublicKey", "");
    private final String clientId = System.getProperty("shoppercore.clientId", "");
    private final String clientSecret = System.getProperty("shoppercore.clientSecret", "");

    /**
     * The module runs inside the Smiles app.
     */
    private final boolean isSmiles = true;
    private final boolean isRecipeEnabled = true;
    private final boolean isCNCEnabled = true;
    private final boolean isLogoutEnabled = false;
    private final boolean isLanguageEnabled = false;
    private final boolean isDeleteUserEnabled = false;
    private final boolean isChangePasswordEnable = false;

    /**
     * Retrofit needs a base URL that ends with a slash.
     */
    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    public String getBaseURL() {
        return withSlash(System.getProperty("shoppercore.baseUrl", DEFAULT_BASE_URL));
    }

    public String getAlgoliaAppId() {
        return algoliaAppId;
    }

    public String getAlgoliaApiKey() {
        return algoliaApiKey;
    }

    public String getAdyenPublicKey() {
        return adyenPublicKey;
    }

    /**
     * OAuth client of the app, used to get the app's access token.
     */
    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public Environment getAdyenEnvironment() {
        return Environment.TEST;
    }

    public boolean isSmiles() {
        return isSmiles;
    }

    public boolean isRecipeEnabled() {
        return isRecipeEnabled;
    }

    public boolean isCNCEnabled() {
        return isCNCEnabled;
    }

    public boolean isLogoutEnabled() {
        return isLogoutEnabled;
    }

    public boolean isLanguageEnabled() {
        return isLanguageEnabled;
    }

    public boolean isDeleteUserEnabled() {
        return isDeleteUserEnabled;
    }

    public boolean isChangePasswordEnable() {
        return isChangePasswordEnable;
    }

    /**
     * Drawable of the screen headers.
     */
    public int getBackground() {
        return isSmiles ? R.drawable.eg_background_smiles_gradient : R.drawable.eg_header_white_bg;
    }

    /**
     * Activity theme; 0 keeps the theme the manifest gives.
     */
    public int getTheme() {
        return 0;
    }
}

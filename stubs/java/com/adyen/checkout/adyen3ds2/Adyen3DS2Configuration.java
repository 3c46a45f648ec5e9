// Stand-in for Adyen Checkout 3DS2 (com.adyen.checkout:adyen3ds2): configuration of the 3DS2 component.
package com.adyen.checkout.adyen3ds2;

import android.os.Parcel;
import androidx.annotation.NonNull;
import com.adyen.checkout.components.base.BaseConfigurationBuilder;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.core.api.Environment;
import java.util.Locale;

public class Adyen3DS2Configuration extends Configuration {
    private final String threeDSRequestorAppURL;

    protected Adyen3DS2Configuration(Builder builder) {
        super(builder.getBuilderShopperLocale(), builder.getBuilderEnvironment(), builder.getBuilderClientKey());
        threeDSRequestorAppURL = builder.threeDSRequestorAppURL;
    }

    protected Adyen3DS2Configuration(Parcel in) {
        super(in);
        threeDSRequestorAppURL = in.readString();
    }

    public String getThreeDSRequestorAppURL() { return threeDSRequestorAppURL; }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(threeDSRequestorAppURL);
    }

    public static final Creator<Adyen3DS2Configuration> CREATOR = new Creator<Adyen3DS2Configuration>() {
        @Override public Adyen3DS2Configuration createFromParcel(Parcel in) { return new Adyen3DS2Configuration(in); }
        @Override public Adyen3DS2Configuration[] newArray(int size) { return new Adyen3DS2Configuration[size]; }
    };

    public static final class Builder extends BaseConfigurationBuilder<Adyen3DS2Configuration> {
        private String threeDSRequestorAppURL;

        public Builder(@NonNull Locale shopperLocale, @NonNull Environment environment, @NonNull String clientKey) {
            super(shopperLocale, environment, clientKey);
        }

        public Builder setThreeDSRequestorAppURL(String url) { threeDSRequestorAppURL = url; return this; }

        @NonNull
        @Override
        protected Adyen3DS2Configuration buildInternal() { return new Adyen3DS2Configuration(this); }
    }
}

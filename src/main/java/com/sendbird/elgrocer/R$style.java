/*
 * Int identifiers for five style entries, including the two SendBird themes, each a compile-time
 * constant.
 */
package com.sendbird.elgrocer;

public final class R$style {
    public static final int CustomAlertDialog = 2132083299;

    public static final int CustomMessageListStyle = 2132083306;

    public static final int SendBirdAppTheme = 2132083636;

    public static final int SendBirdSdkTheme = 2132083637;

    public static final int TransparentProgressDialog = 2132084339;
}

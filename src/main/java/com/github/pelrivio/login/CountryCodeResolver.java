package com.github.pelrivio.login;

/**
 * The code SMSSDK is asked for a verification code with besides the country, for a MobTech app
 * key. The app info names none for any app, so the SDK's default is used.
 */
public class CountryCodeResolver {
    public static final CountryCodeResolver INSTANCE = new CountryCodeResolver();

    public String resolve(String appKey) {
        return null;
    }
}

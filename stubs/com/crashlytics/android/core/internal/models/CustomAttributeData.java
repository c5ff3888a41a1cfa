// Stand-in for the crash SDK's custom key and value in an NDK crash report.
package com.crashlytics.android.core.internal.models;

public class CustomAttributeData {

    public final String key;
    public final String value;

    public CustomAttributeData(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

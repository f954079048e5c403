/*
 * Holds three immutable feature flags (timer, anti-addiction, logging) that are set once through
 * the nested Builder: callers change the Builder's public fields or call its setters, then build()
 * copies the current values into the final fields.
 */
package com.tapsdk.config;

public class ToggleConfig {

    public final boolean enableTimer;
    public final boolean enableAntiAddiction;
    public final boolean enableLog;

    /**
     * Reachable only inside this class; turns timer and anti-addiction off and logging on.
     */
    private ToggleConfig(){
        enableTimer = false;
        enableAntiAddiction = false;
        enableLog = true;
    }

    public ToggleConfig(Builder builder){
        enableTimer = builder.enableTimer;
        enableAntiAddiction = builder.enableAntiAddiction;
        enableLog = builder.enableLog;
    }

    public boolean getEnableAntiAddiction(){
        return enableAntiAddiction;
    }

    /**
     * Every flag starts true, so a bare new Builder().build() enables all three.
     */
    public static class Builder{
        public boolean enableTimer = true;
        public boolean enableAntiAddiction = true;
        public boolean enableLog = true;

        public Builder withEnableAntiAddiction(boolean enable){
            enableAntiAddiction = enable;
            return this;
        }

        public ToggleConfig build(){
            return new ToggleConfig(this);
        }

        public Builder setEnableAntiAddiction(boolean enable){
            enableAntiAddiction = enable;
            return this;
        }

        public Builder setEnableLog(boolean enable){
            enableLog = enable;
            return this;
        }
    }
}

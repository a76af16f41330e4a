/*
 * Holds configuration values in public fields, each with a getter that returns the field as
 * stored, without checks or conversion. Only adStartPos (2) and drawEntryPos (-1) have defaults;
 * other numbers start at 0 or false, and strings and the list start null.
 */
package news.model;

import java.util.List;

public class AppConfig {
    public String appKey;
    public String appId;
    public String host;
    public boolean selfTest;
    public boolean report;
    public String js;
    public int adInterval;

    /**
     * Stays 2 unless assigned, not 0 like the other integers.
     */
    public int adStartPos = 2;
    public double interAd;
    public double feedMiss;
    /**
     * Null until assigned; getArticleMisses returns this same list, so changes made through it
     * change this config.
     */
    public List<Double> articleMisses;

    public String captchaUrl;
    public int hourlyQuota;
    public int dailyQuota;
    public int captchaInterval;

    /**
     * The only negative default, kept until assigned.
     */
    public int drawEntryPos = -1;

    public String getAppKey() {
        return appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getHost() {
        return host;
    }

    public boolean isSelfTest() {
        return selfTest;
    }

    public boolean isReport() {
        return report;
    }

    public String getJs() {
        return js;
    }

    public int getAdInterval() {
        return adInterval;
    }

    public int getAdStartPos() {
        return adStartPos;
    }

    public int getDrawEntryPos() {
        return drawEntryPos;
    }

    public double getInterAd() {
        return interAd;
    }

    public double getFeedMiss() {
        return feedMiss;
    }

    public List<Double> getArticleMisses() {
        return articleMisses;
    }

    public String getCaptchaUrl() {
        return captchaUrl;
    }

    public int getHourlyQuota() {
        return hourlyQuota;
    }

    public int getDailyQuota() {
        return dailyQuota;
    }

    public int getCaptchaInterval() {
        return captchaInterval;
    }
}

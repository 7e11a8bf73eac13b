/*
 * Wraps a private SharedPreferences file named "temp" with typed getters and setters for a
 * first-launch flag, an ads switch with its url, title and image, and a language code. Each setter
 * writes synchronously with commit() and returns whether the write succeeded, and each getter
 * falls back to a default when its key is missing.
 */
package com.renmezo.json;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUlt {
    Context _context;
    SharedPreferences _settings;
    public SPUlt(Context c){
        this._context=c;
        _settings=_context.getSharedPreferences("temp",Context.MODE_PRIVATE);
    }
    /**
     * Returns true only until the key is first stored: the default true marks a missing key, and
     * it is then saved as false, so every later call returns false.
     */
    public boolean isFirstLaunch(){
        boolean isFirstLaunch= _settings.getBoolean("isFirstLaunch",true);
        if (isFirstLaunch){
            _settings.edit().putBoolean("isFirstLaunch",false).commit();
        }
        return  isFirstLaunch;
    }
    public boolean getAds(){
        return _settings.getBoolean("is_ads",false);
    }
    public boolean setAds(boolean is){
        return _settings.edit().putBoolean("is_ads",is).commit();
    }
    public String getAdsUrl(){
        return _settings.getString("ads_url","");
    }
    public boolean setAdsUrl(String url){
        return _settings.edit().putString("ads_url",url).commit();
    }
    public String getAdsTitle(){
        return _settings.getString("ads_title","");
    }
    public boolean setAdsTitle(String title){
        return _settings.edit().putString("ads_title",title).commit();
    }
    public String getAdsImg(){
        return _settings.getString("ads_img","");
    }
    public boolean setAdsImg(String img){
        return _settings.edit().putString("ads_img",img).commit();
    }
    /**
     * Returns "vi" until setLanguage stores another value.
     */
    public String getLanguage() {
        return _settings.getString("language", "vi");
    }
    public boolean setLanguage(String l) {
        return _settings.edit().putString("language", l).commit();
    }
}

/*
 * Wraps the default SharedPreferences for an app context and reads four settings, logging each
 * value under one debug tag before returning it. The constructor must run first, because every
 * getter reads the prefs field it sets.
 */
package app.region;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class AppPreferences {

    /**
     * Public and reassignable; every getter dereferences it, so replacing it with null afterwards
     * makes each getter throw.
     */
    public SharedPreferences prefs = null;

    public AppPreferences(Context appContext)
    {
        prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public String getPersonalWebsiteId()
    {
        // An ID that was never stored comes back as the empty string.
        String personalWebsiteID = prefs.getString("pers_web_id_pref", "");
        Log.d("NOTIF_PREF_SERVICE", " personalWebsiteID: " + personalWebsiteID);
        return personalWebsiteID;
    }

    public Boolean isSubscribedBusiness()
    {
        // Each subscription and storage flag defaults to true when its key has never been stored.
        Boolean subBus = prefs.getBoolean("sub_Business",true);
        Log.d("NOTIF_PREF_SERVICE", " isSubBus: " + subBus.toString());
        return subBus;
    }

    public Boolean isSubscribedHealth()
    {
        Boolean subHealth = prefs.getBoolean("sub_Health",true);
        Log.d("NOTIF_PREF_SERVICE", " isSubHealth: "+ subHealth.toString() );
        return subHealth;
    }

    public Boolean storesFilesLocally()
    {
        Boolean storeFilesLocally = prefs.getBoolean("store_locally",true);
        Log.d("NOTIF_PREF_SERVICE", " storeFilesLocally: " + storeFilesLocally.toString());
        return storeFilesLocally;
    }
}

/*
 * Holds objects shared across the whole application, built lazily from one long-lived context. The
 * database getter also attaches and loads the token holder, so the token is available once the
 * database has been requested here. One expiry manager serves every activity root, each of which
 * sets its own navigator on it.
 */
package dranetia.shreyans;

import android.content.Context;

import com.norvenex.util.DataBase;
import com.valvovo.core.networking.APIMainControllerKT;
import com.valvovo.core.networking.RetrofitClient;
import com.valvovo.core.networking.ServerConfig;

import retrofit2.Retrofit;

import dranetia.shreyans.managers.AppExpireManager;
import dranetia.shreyans.navigators.ActivityNavigator;
import dranetia.shreyans.token.TokenManager;

public class AppCompositionRoot {

    private final Context context;
    private DataBase dataBase;
    private APIMainControllerKT apiMainControllerKT;
    private AppExpireManager appExpireManager;

    public AppCompositionRoot(Context context) {
        this.context = context;
    }

    public DataBase getDatabase(){
        if (dataBase == null){
            dataBase = new DataBase(context);
            // Runs before the token holder is attached, because setToken then works against this
            // database.
            dataBase.intialDbManager();
            // The legacy API token is kept in the database; its holder saves to and reads from it.
            TokenManager.getInstance().initContent(dataBase);
            TokenManager.getInstance().setToken();
        }
        return dataBase;
    }

    public Retrofit getRetrofit(){
       // Builds a new Retrofit instance on every call; unlike the other getters nothing is cached.
       return RetrofitClient.INSTANCE.createRetrofitInstanceWithoutInterface(context, ServerConfig.baseUrl("https://dev.pos-server.example/"));
    }

    public APIMainControllerKT getAPIMainControllerKT(){
        if (apiMainControllerKT != null){
            return apiMainControllerKT;
        }else {
            apiMainControllerKT = new APIMainControllerKT();
            return apiMainControllerKT;
        }
    }

    public AppExpireManager getAppExpireManager(DataBase database, ActivityNavigator activityNavigator) {
        if (appExpireManager == null){
            appExpireManager = new AppExpireManager(activityNavigator, database);
        }
        // Runs on every call, not only at creation, so the latest caller's navigator replaces any
        // earlier one.
        appExpireManager.setActivityNavigator(activityNavigator);
        return appExpireManager;
    }
}

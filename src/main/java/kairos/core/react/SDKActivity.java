/*
 * Hosts a full-screen React Native paywall screen that runs a JavaScript bundle from a file path.
 * onCreate builds the React instance manager and announces that the paywall opened. It then waits
 * for the first billing product list, merges it with products saved in shared preferences, and
 * starts the React app with those products as initial props. After that it listens on the event
 * bus: error events set a cancelled flag and notify the JavaScript side, and a type 1 event closes
 * the activity with a result code that depends on that flag.
 */
package kairos.core.react;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.BV.LinearGradient.LinearGradientPackage;
import com.android.billingclient.api.SkuDetails;
import com.brentvatne.react.ReactVideoPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.i18nmanager.I18nUtil;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kairos.core.Kairos;
import kairos.core.KairosKt;
import kairos.core.helper.DebugUtilsKt;
import kairos.core.models.KairosEnvironmentStyle;
import kairos.core.models.KairosEvent;
import kairos.core.models.PageResponse;
import kairos.core.models.PaywallClosedInfo;
import kairos.core.models.PaywallOpenedInfo;
import kairos.core.models.ReactPageProduct;

import manager.eventbus.EventBus;
import manager.eventbus.EventModel;
import manager.purchasekit.PurchaseKit;

public class SDKActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {
    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;
    /**
     * Starts as an empty CompositeDisposable so that onDestroy can always call dispose(), even
     * when the event bus subscription was never made.
     */
    private Disposable disposable=new CompositeDisposable();

    /**
     * Set by any error event and read when the close event arrives, so an earlier error turns the
     * later close into a cancel.
     */
    private boolean isCancelled=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Without a bundle path, onCreate reports the missing products and returns before building
        // React, so the manager and root view stay null; the lifecycle methods below check for
        // that.
        if(SDK.BUNDLE_PATH==null){
            Kairos.onSkuNotFound(PurchaseKit.INSTANCE.getRequestedProducts(),PurchaseKit.INSTANCE.getSkuError());
            return;
        }

        if(getSupportActionBar()!=null)
            getSupportActionBar().hide();

        // Native libraries must be loaded before the React instance manager is built, and the RTL
        // settings keep the layout left-to-right whatever the device locale.
        SoLoader.init(this, false);
        I18nUtil sharedI18nUtilInstance = I18nUtil.getInstance();
        sharedI18nUtilInstance.forceRTL(this,false);
        sharedI18nUtilInstance.allowRTL(this,false);

        mReactRootView = new ReactRootView(this);
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setJSBundleFile(SDK.BUNDLE_PATH)
                .setCurrentActivity(this)
                .addPackage(new MainReactPackage())
                .addPackage(new ReactPackage())
                .addPackage(new KairosEventListenerPackage())
                .addPackage(new LinearGradientPackage())
                .addPackage(new ReactVideoPackage())
                .addPackage(new DynamicFontsPackage())
                .addPackage(new KairosConstantsPackage())
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();

        PaywallOpenedInfo paywallOpenedInfo = new PaywallOpenedInfo(SDK.PAGE_ID);
        EventModel eventModel =
                new EventModel(KairosEvent.PAYWALL_OPENED.getValue(),paywallOpenedInfo);
        EventBus.INSTANCE.publish(eventModel);

        // Gson returns null for the missing-key default, so pageProducts is null when nothing was
        // saved under productList, not an empty list.
        SharedPreferences preferences =
                getSharedPreferences("PRODUCTS", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        Type type =
                TypeToken.getParameterized(ArrayList.class,
                        PageResponse.Data.PageProduct.class).getType();
        ArrayList<PageResponse.Data.PageProduct> pageProducts=
                gson.fromJson(preferences.getString("productList",null),type);

        // The observer is registered on this activity's lifecycle, and it detaches itself after
        // its first successful run, so the React app is started only once.
        PurchaseKit.INSTANCE.getSku().observe(SDKActivity.this, new Observer<List<SkuDetails>>() {
            @Override
            public void onChanged(List<SkuDetails> skuDetails) {
                // When both sources are empty the observer stays attached, so a later non-null
                // billing emission can still start the screen.
                if(skuDetails==null&&pageProducts==null){
                    Kairos.onSkuNotFound(PurchaseKit.INSTANCE.getRequestedProducts(),PurchaseKit.INSTANCE.getSkuError());
                    return;
                }

                Bundle products=new Bundle();

                ArrayList<ReactPageProduct> allProducts=new ArrayList<>();

                if(skuDetails!=null) {
                    allProducts
                            .addAll(KairosKt.mapPageProduct(skuDetails));
                }

                if(pageProducts!=null){
                    allProducts
                            .addAll(KairosKt.mapZotloPageProduct(pageProducts));
                }


                // Products are keyed by SKU, so a duplicate key overwrites the earlier entry. If
                // billing and the saved list both contain the same SKU, the saved-list entry wins
                // because it was added second.
                for (ReactPageProduct skuDetail : allProducts) {
                    Bundle b=new Bundle();
                    b.putString("PriceText",skuDetail.getPriceText());
                    b.putString("Price",skuDetail.getPrice());
                    b.putString("SubscriptionPeriod",skuDetail.getSubscriptionPeriod());
                    b.putBundle("Offer", new Bundle());
                    products.putBundle(skuDetail.getSku(),b);
                }

                Bundle objectMap=new Bundle();
                objectMap.putBundle("products",products);
                objectMap.putString("assetsBaseUrl", Kairos.getCdnBaseUrl());
                Bundle extraData=SDK.EXTRA_DATA;
                // uiMode is masked down to its night bits. Example: night mode yes gives
                // UI_MODE_NIGHT_YES, so AUTO becomes DARK.
                int mode= getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

                KairosEnvironmentStyle style=SDK.ENVIRONMENT_STYLE;
                // Only AUTO is resolved here. If the night bits are undefined, style stays AUTO
                // and that value is passed to JavaScript.
                if(style==KairosEnvironmentStyle.AUTO){
                    switch (mode){
                        case Configuration.UI_MODE_NIGHT_NO:
                            style=KairosEnvironmentStyle.LIGHT;
                            break;
                        case Configuration.UI_MODE_NIGHT_YES:
                            style=KairosEnvironmentStyle.DARK;
                            break;
                    }
                }
                objectMap.putBundle("extraData",extraData);
                objectMap.putInt("environment",style.getValue());

                // COMPONENT_NAME must match the component registered by the bundle, and objectMap
                // becomes its initial props.
                mReactRootView.startReactApplication(
                        mReactInstanceManager,
                        SDK.COMPONENT_NAME,
                        objectMap);

                setContentView(mReactRootView);


                // Subscribing only after the app starts means handleEvent never runs before
                // mReactInstanceManager and the root view exist.
                disposable=EventBus.INSTANCE.subscribe(SDKActivity.this::handleEvent);
                PurchaseKit.INSTANCE.getSku().removeObserver(this);

            }
        });
    }

    /**
     * Event types other than those listed are ignored.
     */
    private void handleEvent(EventModel eventModel){
        switch (eventModel.getType()){
            // Both branches publish an event and finish. The result code is 3 for cancelled and 33
            // for closed, and it depends on whether an error event arrived earlier.
            case 1:
                if(isCancelled){
                    EventModel model=new EventModel(KairosEvent.CANCELED.getValue(), SDK.PAGE_ID);
                    EventBus.INSTANCE.publish(model);
                    setResult(3);
                    finish();
                }else {
                    PaywallClosedInfo paywallClosedInfo = new PaywallClosedInfo(SDK.PAGE_ID);
                    EventModel model = new EventModel(KairosEvent.CLOSED.getValue(), paywallClosedInfo);
                    EventBus.INSTANCE.publish(model);
                    setResult(33);
                    finish();
                }
                break;
            // Each of these types marks the session cancelled and forwards a fixed error to
            // JavaScript; the activity stays open.
            case -16:
            case 11:
            case 13:
                isCancelled=true;
                sendErrorEvent(eventModel);
                break;
        }
    }

    /**
     * The incoming event is not read. JavaScript always receives type 11 with errorCode "0".
     */
    private void sendErrorEvent(EventModel eventModel){
        WritableMap params = new WritableNativeMap();
        WritableMap data = new WritableNativeMap();
        data.putString("errorCode", "0");
        params.putInt("type", 11);
        params.putMap("data", data);
        DebugUtilsKt.log("Kairos", "Sent : " + params.toString());

        // If the React context is not ready yet, the event is dropped rather than queued.
        if (mReactInstanceManager.getCurrentReactContext() != null) {
            KairosEmitter.Companion.sendEvent(mReactInstanceManager.getCurrentReactContext(),
                    "ClientEvent", params);

        }
    }

    /**
     * The hardware back button is swallowed, so the paywall can only be left through events
     * handled in handleEvent.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * React Native calls this when JavaScript does not handle back. It goes straight to the
     * platform behaviour, bypassing the no-op override above.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    /**
     * The activity passes itself as the back-button handler, which routes unhandled back presses
     * to invokeDefaultOnBackPressed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    /**
     * The React host is torn down before the event subscription is disposed. Both null checks
     * cover the early return in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
        }
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
        disposable.dispose();
    }
}

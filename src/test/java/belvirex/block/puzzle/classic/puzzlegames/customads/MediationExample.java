package belvirex.block.puzzle.classic.puzzlegames.customads;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Start: plays the Google Mobile Ads SDK's mediation part for one adapter, given by class name and
 * parameter as the custom-event settings give them, and prints each callback that the SDK side
 * receives:
 * {@code mvn -q test -Dtest=MediationExample -Dadapter=<class name> -Dparameter=<ad unit id>}.
 * Its name keeps it out of {@code mvn -B test}.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {
    @Test
    public void start() throws ReflectiveOperationException {
        MediationSdk sdk = new MediationSdk(true);
        String parameter = System.getProperty("parameter", "");
        Object adapter = MediationSdk.create(System.getProperty("adapter"));
        if (adapter instanceof CustomEventBanner) {
            CustomEventBanner banner = (CustomEventBanner) adapter;
            sdk.request(banner, parameter);
            if (sdk.view != null) {
                sdk.click();
            }
            sdk.run(banner::onPause);
            sdk.run(banner::onResume);
            sdk.run(banner::onDestroy);
        } else {
            Adapter mediation = (Adapter) adapter;
            sdk.initialize(mediation, MediationSdk.formatOf(mediation), parameter);
            sdk.load(mediation, parameter);
            if (sdk.view instanceof AdView) {
                AdSize size = ((AdView) sdk.view).getAdSize();
                System.out.println("banner size: " + size.getWidth() + "x" + size.getHeight() + " dp");
            } else if (sdk.ad != null) {
                sdk.show();
            }
        }
    }
}

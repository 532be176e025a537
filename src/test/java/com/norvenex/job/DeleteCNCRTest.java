package com.norvenex.job;

import static org.junit.Assert.assertEquals;

import com.norvenex.models.DeleteReceiptSingleton;
import com.valvovo.core.networking.APIInterface;
import com.valvovo.core.networking.APIRequestManager;
import com.valvovo.feature.main.presentation.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import dranetia.shreyans.MainApplication;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Deleting a credit note or cash refund with the back office. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeleteCNCRTest {
    static {
        BackOfficeServer.start();
    }

    /** A deletion approved by another user's PIN names that user as the approver, not the one asking. */
    @Test
    public void anotherUsersPinIsRecordedAsTheApprover() throws Exception {
        MainActivity activity = PaymentTesting.mainActivity();
        PaymentTesting.connectNetwork();
        // The app's API client, as the sign-in has it made before any screen deletes.
        Object app = ((MainApplication) activity.getApplication()).generatedComponent();
        Field provider = app.getClass().getDeclaredField("provideApiRequestManagerProvider");
        provider.setAccessible(true);
        Object apiRequestManager = provider.get(app);
        apiRequestManager.getClass().getMethod("get").invoke(apiRequestManager);
        Map<String, String> sent = new HashMap<>();
        APIInterface api = APIRequestManager.INSTANCE.getApiInterface();
        APIRequestManager.INSTANCE.init((APIInterface) Proxy.newProxyInstance(APIInterface.class.getClassLoader(),
                new Class<?>[] {APIInterface.class}, (proxy, method, args) -> {
                    if (method.getName().equals("deleteCNCR")) {
                        sent.putAll((Map<String, String>) args[0]);
                    }
                    try {
                        return method.invoke(api, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }), APIRequestManager.INSTANCE.getApiMainController(), APIRequestManager.INSTANCE.getTokenRepository());
        // As the PIN dialog records the user whose PIN it took.
        DeleteReceiptSingleton.getInstance().setDeleteRequestApprovedUser("Manager");

        new DeleteCNCR(activity.database, activity, "Cashier", activity, "100001", "1", "CN", "2.50",
                "2026-12-16 09:00:00", "K1", "", 0, 0, "NORMAL", false) {
            @Override
            public void deleteSuccess() {
            }
        }.delete();
        PaymentTesting.idleFor(2000);

        assertEquals("0", sent.get("login_user_delete_permission_status"));
        assertEquals("Manager", sent.get("delete_request_approved_user"));
    }
}

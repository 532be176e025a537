package com.valvovo.core.networking;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class SyncManagerTest {

    /** A config left at its default, not sequential, still ends the sync work (as a failure). */
    @Test
    public void aNonSequentialConfigEndsTheWork() throws Exception {
        WorkManager workManager = WorkManager.getInstance(app());
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncManager.class)
                .setInputData(new Data.Builder().putString(SyncManager.CONFIG_DATA, new Gson().toJson(new SyncConfig())).build())
                .build();
        workManager.enqueue(request);
        await("the sync work to end", () -> workInfo(workManager, request).getState().isFinished());

        assertEquals(WorkInfo.State.FAILED, workInfo(workManager, request).getState());
    }

    private static WorkInfo workInfo(WorkManager workManager, OneTimeWorkRequest request) {
        try {
            return workManager.getWorkInfoById(request.getId()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

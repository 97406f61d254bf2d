/*
 * Checks that AVSDKAudioCtrl.getRatio clamps inputs at both ends of its table and that loadVolume
 * divides a remote peak by the upload ratio. The peak comes from AVAudioCtrl's REMOTE_PEAKS map,
 * registered before init.
 */
package cn.fs.aienglish.qcloud.ilvb.adapter.avsdk;

import static org.junit.Assert.assertEquals;

import com.tencent.av.sdk.AVAudioCtrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AVSDKAudioCtrlTest {

    @Test
    public void ratioIsClampedToTheTableAndVolumeIsScaledByIt() {
        assertEquals(0.0, AVSDKAudioCtrl.getRatio(-5), 0);
        assertEquals(1.0, AVSDKAudioCtrl.getRatio(61), 0);
        assertEquals(10.0, AVSDKAudioCtrl.getRatio(101), 0);
        assertEquals(31.622776, AVSDKAudioCtrl.getRatio(500), 0);

        AVSDKAudioCtrl ctrl = new AVSDKAudioCtrl();
        AVAudioCtrl.REMOTE_PEAKS.put("t-ratio", 32676);
        ctrl.init(new AVAudioCtrl());
        // At the initial upload volume the peak reads as 100; after setUploadVolume(101) sets a
        // ratio of 10, the same peak reads 100 / 10 = 10.
        assertEquals(100, ctrl.loadVolume("t-ratio"));
        ctrl.setUploadVolume(101);
        assertEquals(10, ctrl.loadVolume("t-ratio"));
        // A null id gives 0.
        assertEquals(0, ctrl.loadVolume(null));
    }
}

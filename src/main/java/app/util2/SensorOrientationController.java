/*
 * start() records the current requested orientation and registers for accelerometer and
 * magnetic-field events; each event in onSensorChanged stores the newest reading and calls
 * computeOrientation, which maps the readings to a requested orientation through fixed bands,
 * using pitch and roll angles when a magnetometer exists and raw accelerometer axes otherwise. The
 * portraitLocked flag, set by the lock methods and the button clicks, holds back bands of the
 * other kind until the device reaches a matching band. pause() and resume() only detach and
 * reattach the listener, while stop() also drops the sensors and restores the recorded
 * orientation.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import com.videogo.widget.CheckTextButton;

/**
 * Follows the device orientation with the accelerometer (and magnetometer when present)
 * and sets the activity's requested orientation; the buttons lock landscape or portrait.
 */
public class SensorOrientationController implements SensorEventListener {
    public Activity activity;

    public SensorManager sensorManager;
    /**
     * Null until start() and again after stopSensors(); index 0 is the accelerometer and index 1
     * the magnetometer, which is null on devices without one. While null, button clicks and
     * computeOrientation do nothing.
     */
    public Sensor[] sensors;
    /**
     * Checked means landscape: setButtonsChecked(true) runs for every landscape band and lock, so
     * clicking a checked button locks portrait and clicking an unchecked one locks landscape.
     */
    public CheckTextButton landscapeButton, secondaryButton;
    /**
     * Requested orientation captured by the first start(); stopSensors(true) puts it back.
     */
    public int savedOrientation;
    /**
     * Zeros until each sensor's first event; onSensorChanged replaces these references with the
     * event's arrays.
     */
    public float[] accelerometerValues = new float[3];
    public float[] magnetometerValues = new float[3];
    public Boolean portraitLocked;   //null unlocked, true locked portrait, false locked landscape

    public SensorOrientationController(Activity activity, CheckTextButton landscapeButton){
        this(activity, landscapeButton, null);
    }

    public SensorOrientationController(Activity activity, CheckTextButton landscapeButton,
                                       CheckTextButton secondaryButton) {
        this.activity = activity;
        sensorManager = (SensorManager)activity.getSystemService(Context.SENSOR_SERVICE);

        this.landscapeButton = landscapeButton;
        // Disabled until start() so it cannot be used before sensors exist; the click handler also
        // returns early while sensors is null.
        if (landscapeButton != null) {
            landscapeButton.setEnabled(false);
            landscapeButton.setToggleEnable(false);
            landscapeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sensors == null)
                        return;
                    if (SensorOrientationController.this.landscapeButton.isChecked()) {
                        lockPortrait();
                    } else {
                        lockLandscape();
                    }
                }
            });
        } // if not null

        this.secondaryButton = secondaryButton;
        // Unlike the landscape button, this one is never disabled here or by start and stop, so
        // its click relies only on the sensors null check.
        if (secondaryButton != null) {
            secondaryButton.setToggleEnable(false);
            secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sensors == null)
                        return;
                    if (SensorOrientationController.this.secondaryButton.isChecked()) {
                        lockPortrait();
                    } else {
                        lockLandscape();
                    }
                }
            });
        }
    }

    //region ORIENTATION
    private void updateOrientationFromRoll (float[] accelerometerRelative) {
        // Without a magnetometer the bands use raw accelerometer axes in m/s²: index 1 between -2
        // and 2 picks landscape by the sign of index 0, above 4 or below -4 picks portrait. For
        // example x = -9.5, y = 0.8 requests LANDSCAPE, while y = 3 matches no band and leaves
        // everything unchanged.
        int orientation;

        orientation = activity.getRequestedOrientation();
        // Each branch skips the request when that orientation is already the requested one, and
        // returns after a match so later bands are not tested.
        if (-2 < accelerometerRelative[1] && accelerometerRelative[1] <= 2 && accelerometerRelative[0] < 0) {
            // landscape
            if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                if (portraitLocked == null || !portraitLocked) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    setButtonsChecked(true);
                }
            // Reaching a landscape band ends a landscape lock, so later events switch freely
            // again.
            if (portraitLocked != null && !portraitLocked) {
                portraitLocked = null;
            }
            return;
        }

        if (4 < accelerometerRelative[1] && accelerometerRelative[1] < 10) {
            // can be up/down portrait
            if (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                if (portraitLocked == null || portraitLocked) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    setButtonsChecked(false);
                }
            }
            if (portraitLocked != null && portraitLocked) {
                portraitLocked = null;
            }
            return;
        }

        if (-10 < accelerometerRelative[1] && accelerometerRelative[1] < -4) {
            // still portrait
            if (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                if (portraitLocked == null || portraitLocked) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    setButtonsChecked(false);
                }
            }
            if (portraitLocked != null && portraitLocked) {
                portraitLocked = null;
            }
            return;
        }

        if (-2 < accelerometerRelative[1] && accelerometerRelative[1] <= 2 && accelerometerRelative[0] > 0) {
            // landscape
            if (orientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                if (portraitLocked == null || !portraitLocked) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    setButtonsChecked(true);
                }
            if (portraitLocked != null && !portraitLocked) {
                portraitLocked = null;
            }
            return;
        }

    }

    /**
     * With a magnetometer, pitch (index 1) and roll (index 2) from getOrientation are converted in
     * place from radians on a local array. Pitch -60 requests PORTRAIT, pitch 60 REVERSE_PORTRAIT,
     * pitch 5 with roll -50 LANDSCAPE; pitch between 10 and 40, or small pitch with roll within
     * ±40, changes nothing.
     */
    private void updateOrientationFromAngles (float[] degrees) {
        int orientation;

        // input is radians. convert to degrees
        degrees[0] = (float) Math.toDegrees(degrees[0]);
        degrees[1] = (float) Math.toDegrees(degrees[1]);
        degrees[2] = (float) Math.toDegrees(degrees[2]);

        orientation = activity.getRequestedOrientation();
        if (-10 < degrees[1] && degrees[1] <= 10 && degrees[2] < -40) {
            // landscape
            if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                if (portraitLocked == null || !portraitLocked) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    setButtonsChecked(true);
                }
            if (portraitLocked != null && !portraitLocked) {
                portraitLocked = null;
            }
            return;
        }

        if (40 < degrees[1] && degrees[1] < 90) {
            // can be up/down portrait
            if (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                if (portraitLocked == null || portraitLocked) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    setButtonsChecked(false);
                }
            }
            if (portraitLocked != null && portraitLocked) {
                portraitLocked = null;
            }
            return;
        }

        if (-90 < degrees[1] && degrees[1] < -40) {
            // still portrait
            if (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                if (portraitLocked == null || portraitLocked) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    setButtonsChecked(false);
                }
            }
            if (portraitLocked != null && portraitLocked) {
                portraitLocked = null;
            }
            return;
        }

        if (-10 < degrees[1] && degrees[1] <= 10 && degrees[2] > 40) {
            // reverse landscape
            if (orientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
                if (portraitLocked == null || !portraitLocked) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    setButtonsChecked(true);
                }
            if (portraitLocked != null && !portraitLocked) {
                portraitLocked = null;
            }
            return;
        }

    }

    /**
     * The rotation matrix and angles are computed on every event, even before both sensors have
     * reported; they are used only when a magnetometer was found.
     */
    private void computeOrientation () {
        float[] values = new float[3];
        float[] R = new float[9];
        SensorManager.getRotationMatrix(R, null, accelerometerValues, magnetometerValues);

        SensorManager.getOrientation(R, values);

        // Events that arrive after stopSensors() are dropped here because sensors is null.
        if (sensors != null) {

            // without a magnetometer only the raw accelerometer values are used
            if (sensors[1] == null) {
                updateOrientationFromRoll(accelerometerValues);
            } else {
                updateOrientationFromAngles(values);
            }
        }
    }

    /**
     * Full shutdown that also restores the orientation saved by start().
     */
    public void stop() {
        stopSensors(true);
    }

    /**
     * Passing false keeps whatever orientation the last band or lock requested. The landscape
     * button is disabled even when the sensors were already stopped.
     */
    public void stopSensors(boolean restoreOrientation) {
        if (sensors != null) {
            sensorManager.unregisterListener(this, sensors[0]);
            sensorManager.unregisterListener(this, sensors[1]);
            // Clearing the array lets the next start() capture a fresh savedOrientation and makes
            // clicks do nothing.
            sensors = null;
            if (restoreOrientation)
                activity.setRequestedOrientation(savedOrientation);
        }
        if (landscapeButton != null)
            landscapeButton.setEnabled(false);
    }

    /**
     * Repeated calls while running neither re-register nor overwrite savedOrientation; they only
     * re-enable the landscape button.
     */
    public void start() {
        if (sensors == null) {
            // Captured before any band can change it, so stop() returns to the orientation from
            // before start().
            savedOrientation = activity.getRequestedOrientation();
            sensors = new Sensor[2];
            sensors[0] = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // getDefaultSensor gives null when the device lacks the sensor; a null sensors[1]
            // selects the accelerometer-only path in computeOrientation.
            sensors[1] = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(this, sensors[0], SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, sensors[1], SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (landscapeButton != null)
            landscapeButton.setEnabled(true);
    }

    /**
     * portraitLocked = false blocks the portrait bands until the device itself reaches a
     * landscape band, which clears the lock.
     */
    public void lockLandscape() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setButtonsChecked(true);
        portraitLocked = false;
    }

    /**
     * portraitLocked = true blocks the landscape bands until the device itself reaches a portrait
     * band, which clears the lock.
     */
    public void lockPortrait() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setButtonsChecked(false);
        portraitLocked = true;
    }

    /**
     * Only re-registers sensors kept from start(); does nothing if start() never ran or stop() has
     * run.
     */
    public void resume() {
        if (sensors != null) {
            sensorManager.registerListener(this, sensors[0], SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, sensors[1], SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Leaves sensors non-null, so clicks still lock and resume() can re-register; savedOrientation
     * is not restored.
     */
    public void pause() {
        if (sensors != null) {
            sensorManager.unregisterListener(this, sensors[0]);
            sensorManager.unregisterListener(this, sensors[1]);
        }
    }

    /**
     * true marks landscape and false portrait, on whichever buttons exist.
     */
    public void setButtonsChecked(boolean isOn) {
        if (landscapeButton != null)
        {
            landscapeButton.setChecked(isOn);
        }
        if (secondaryButton != null) {
            secondaryButton.setChecked(isOn);
        }
    }
    //endregion

    //region EVENTS
    @Override
    public void onSensorChanged(SensorEvent event) {
        // A new reading of either sensor triggers a full recompute using the last stored value of
        // the other.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                accelerometerValues = event.values;
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magnetometerValues = event.values;
                break;
            default:
        }
        computeOrientation();
    }

    /**
     * Accuracy changes have no effect on the chosen orientation.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    //endregion
}

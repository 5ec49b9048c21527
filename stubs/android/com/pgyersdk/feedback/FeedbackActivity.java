/*
 * Stand-in for the Pgyer SDK's FeedbackActivity: the SDK's own feedback screen. The app never
 * opens it (it is not in the manifest); the feedback task only checks whether its host is one.
 */
package com.pgyersdk.feedback;

import android.app.Activity;

public class FeedbackActivity extends Activity {
}

/*
 * Checks, under Robolectric, that a screen's logged-out check and its toLogin redirect follow the
 * user info saved in UserPrefManager. With no saved token, the login screen is started. Once a
 * user with a token is saved, the requested screen is started instead.
 */
package com.dorvefen.reader.ui.base;

import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.activity.LoginActivity;
import com.dorvefen.reader.ui.activity.ShowPictureActivity;
import com.dorvefen.reader.ui.activity.TestPhotoPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** isLoggedOut() is true when nobody is logged in; toLogin opens the login screen until somebody is. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void toLoginOpensTheTargetOnlyWhenLoggedIn() {
        // The test asserts a logged-out start, so it depends on no user info having been saved
        // before it runs.
        TestPhotoPicActivity screen = Robolectric.buildActivity(TestPhotoPicActivity.class).setup().get();
        assertTrue(screen.isLoggedOut());
        screen.toLogin(ShowPictureActivity.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        UserInfo user = new UserInfo();
        user.token = "a-token";
        // The same screen instance is reused after saving, so isLoggedOut must pick up the newly
        // saved user without the screen being rebuilt.
        UserPrefManager.saveUserInfo(user);
        assertFalse(screen.isLoggedOut());
        screen.toLogin(ShowPictureActivity.class);
        // getNextStartedActivity removes the intent it returns, so this call sees only the start
        // made by the second toLogin.
        assertEquals(ShowPictureActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

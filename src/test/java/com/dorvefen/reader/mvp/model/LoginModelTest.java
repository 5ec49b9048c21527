/*
 * Sends real login requests through LoginModel to ApiStub and checks that a registered user
 * receives a token and their username, while a wrong password is refused with the server's
 * message. SecureUtils MD5-hashes the password before sending, and blockingFirst waits on the test
 * thread for the first emitted result.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.login.UserInfo;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.utils.SecureUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A login sent through the app's LoginModel, RetrofitUtils and BaseRetrofit to the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {

    @BeforeClass
    public static void startApi() {
        // Starts ApiStub before any request is sent; the returned instance is not needed here.
        ApiStub.shared();
    }

    @Test
    public void registeredUserLogsInAndWrongPasswordIsRefused() {
        LoginModel model = new LoginModel();
        BaseHttpResult<UserInfo> ok = model.userLogin("13800138000", SecureUtils.md5Encode("123456"), "1", "1").blockingFirst();
        // The server message is used as the assertion text, so a failure shows why the login was
        // refused.
        assertTrue(ok.getMessage(), ok.isSuccessFul());
        assertNotNull(ok.getData().token);
        assertEquals("13800138000", ok.getData().username);

        BaseHttpResult<UserInfo> wrong = model.userLogin("13800138000", SecureUtils.md5Encode("654321"), "1", "1").blockingFirst();
        assertFalse(wrong.isSuccessFul());
        assertEquals("密码错误", wrong.getMessage());
    }
}

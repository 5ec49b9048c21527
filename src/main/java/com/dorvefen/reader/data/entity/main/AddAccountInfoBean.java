package com.dorvefen.reader.data.entity.main;

/**
 * Data of user/user_card/add_card (a withdrawal account added). Nothing reads its members, so it
 * maps none; the call only needs the success of the response.
 */
public class AddAccountInfoBean {
}

package com.cytevan.health.updatephone;

/**
 * update_phone_fragment 的 ViewModel 类型
 */
public class UpdatePhoneViewModel2 {
}

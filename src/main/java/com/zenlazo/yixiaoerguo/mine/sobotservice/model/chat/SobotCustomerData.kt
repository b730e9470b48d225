package com.zenlazo.yixiaoerguo.mine.sobotservice.model.chat

/** Which customer-service group a chat goes to; without a groupId the default routing applies. */
class SobotCustomerData {
    var customerType: String? = null
    var groupId: String? = null
}

package com.lordatix.lib_stat.a;

public class ServerConfig {

    /** 统计日志上传地址，由 StatSdk.setUploadPolicy 设置 */
    public static String url = "";
}

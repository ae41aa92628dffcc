package com.cytevan.health.appupgrade;

/**
 * APK文件下载完成发送的事件
 */

public class DownloadFinishEvent {
}

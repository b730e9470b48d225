/*
 * Sends analytics events for a live session to the report endpoints. The singleton's init stores
 * session and client details, and getBaseJSON copies them into every payload. Each report method
 * adds a numeric type code and a repoData object; report then encodes the JSON and posts it as the
 * param form field. Results are only logged, so a failed report is neither retried nor passed back
 * to the caller. Speed samples are throttled to one request per four calls.
 */
package com.tortavo.classcommonlib.report;

import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.net.RestClient;
import com.tortavo.classcommonlib.net.calback.IError;
import com.tortavo.classcommonlib.net.calback.IFailure;
import com.tortavo.classcommonlib.net.calback.ISuccess;
import com.tortavo.classcommonlib.utils.EncryptUtils;

import com.alibaba.fastjson.JSONObject;

public class ReportData {

  public static int REPORT_TYPE_INOUT = 1001;
  public static int REPORT_TYPE_SPEED = 2001;
  public static int REPORT_TYPE_PULLSTREAM_ERROR = 3103;
  public static int REPORT_TYPE_SWITCHSTREAMLINE = 3101;

  private String token;
  private String liveId;
  private String userId;
  private String userName;
  private int userType;
  private String systemVer;
  private String sdkVer;
  private int liveType;
  /**
   * Counts reportSpeed calls since the last speed report; init and each sent speed report reset it
   * to 0.
   */
  private int speedCount = 0;//计数器 4次上报一次

  /**
   * Created eagerly; its fields stay null or 0 until init is called.
   */
  private static ReportData reportData = new ReportData();

  /**
   * A new object is built on each call, so per-event fields added by one caller never carry over
   * into the next event.
   */
  private JSONObject getBaseJSON() {

    JSONObject jsonObject = new JSONObject();
    jsonObject.put("token", token);
    jsonObject.put("liveId", liveId);
    jsonObject.put("userId", userId);
    jsonObject.put("userName", userName);
    jsonObject.put("userType", userType);
    jsonObject.put("platform", "Android");
    jsonObject.put("systemVer", systemVer);
    jsonObject.put("sdkVer", sdkVer);
    jsonObject.put("liveType", liveType);


    return jsonObject;
  }

  public static ReportData getInstance() {

    return reportData;
  }

  /**
   * Should run before any report, since every payload reads these fields; it also restarts the
   * speed throttle.
   */
  public void init(String token, String liveId, String userId, String userName, int userType, String systemVer, String sdkVer, int liveType) {
    this.token = token;
    this.liveId = liveId;
    this.userId = userId;
    this.userName = userName;
    this.userType = userType;
    this.systemVer = systemVer;
    this.sdkVer = sdkVer;
    this.liveType = liveType;
    speedCount = 0;
  }

  public void report(String paramJson, String url) {
    KLog.d("ReportData 开始上报 " + paramJson);
    // The whole JSON string is encoded and sent as a single form field named param.
    String encryptStr = EncryptUtils.encodeParams(paramJson);
    RestClient.builder().
        url(url).
        params("param", encryptStr).
        success(new ISuccess() {
          @Override
          public void onSuccess(String response) {
            KLog.d("ReportData 上报成功" + response);
          }
        }).
        error(new IError() {
          @Override
          public void onError(int code, String msg) {
            KLog.d("ReportData 上报失败" + code + " " + msg);
          }
        }).
        failure(new IFailure() {
          @Override
          public void onFailure() {
            KLog.d("ReportData onFailure上报失败");
          }
        }).
        build().
        post();
  }

  public void reportInOut(int inOutType) {
    JSONObject param = getBaseJSON();
    // Type 1001 is paired with an inOutType value that the caller defines.
    param.put("type", REPORT_TYPE_INOUT);
    JSONObject data = new JSONObject();
    data.put("inOutType", inOutType);
    param.put("repoData", data);
    report(param.toJSONString(), Api.reportEventUrl);
  }

  public void reportPullStreamError(String msg, String rtmpUrl) {
    JSONObject param = getBaseJSON();
    param.put("type", REPORT_TYPE_PULLSTREAM_ERROR);
    JSONObject data = new JSONObject();
    data.put("msg", msg);
    data.put("rtmpUrl", rtmpUrl);
    param.put("repoData", data);
    report(param.toJSONString(), Api.reportEventUrl);
  }

  public void reportSpeed(String speedKbps) {
    // Example: the first three calls only raise the counter to 1, 2 and 3. The fourth call reaches
    // 4, resets the counter to 0 and reports that fourth value, so earlier samples are dropped
    // rather than averaged.
    speedCount++;
//    每4次上报一次
    if (speedCount >= 4) {
      speedCount = 0;
      JSONObject param = getBaseJSON();
      param.put("type", REPORT_TYPE_SPEED);
      JSONObject data = new JSONObject();
      data.put("speed", speedKbps);
      param.put("repoData", data);
      // Speed events go to their own endpoint, unlike the other reports.
      report(param.toJSONString(), Api.reportSpeedUrl);
    }
  }

  public void reportSwitchStreamLine(String oldLineUrl, String newLineUrl) {
    JSONObject param = getBaseJSON();
    param.put("type", REPORT_TYPE_SWITCHSTREAMLINE);
    JSONObject data = new JSONObject();
      data.put("oldLineUrl", oldLineUrl);
    data.put("newLineUrl", newLineUrl);
    param.put("repoData", data);
    report(param.toJSONString(), Api.reportEventUrl);
  }

}

/*
 * Sends the app's server calls as HTTP POST requests through OkGo, with one method per numbered
 * server command. Each post method passes its parameter map to buildRequestBody, which wraps it in
 * a JSON envelope. The envelope's head holds fixed client fields plus the command number. The body
 * goes to the endpoint path for that command's group: 1000x to register, 20001 to message, 300xx
 * to reportForm, 400xx to userInfo, 500xx to driver, 600xx to common, 700xx to carlocation and
 * 80001 to feedback. The caller's callback gets the result. All requests, the multipart uploadFile
 * included, carry one static tag that the constructor overwrites.
 */
package com.welraro.vehiclemanagement.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.welraro.vehiclemanagement.api.callback.BaseCallback;
import com.welraro.vehiclemanagement.api.callback.DialogCallback;
import com.welraro.vehiclemanagement.application.VMApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ApiClient {
    /**
     * Shared by every request this class sends. It stays null until the first ApiClient is
     * constructed. Each later construction replaces it for all later calls, including calls made
     * through other instances.
     */
    private static Object requestTag;

    // Wraps the request parameters in the common "head"/"con" envelope; "cmd" selects the server operation.
    private static String buildRequestBody(Map<String, Object> params, int cmd) {
        // A fresh HashMap is built per call, so the key order in the serialized head is not fixed;
        // only the names carry meaning.
        Map<String, Object> head = new HashMap<>();
        head.put("aid", "fc");
        head.put("ver", "1.0");
        head.put("ln", "cn");
        head.put("mod", "android");
        // The "de" field is the send time in epoch milliseconds as a decimal string, such as a
        // 13-digit value. Two otherwise identical requests made at different moments therefore
        // still differ in their head.
        head.put("de", String.valueOf(System.currentTimeMillis()));
        // sync and uuid go out as JSON numbers (1), while chcode further down is the string "1".
        // Gson keeps that distinction, so changing a literal's Java type changes the wire format.
        head.put("sync", 1);
        head.put("uuid", 1);
        head.put("chcode", "1");
        // The only head field that changes between callers; every public post method passes its
        // own fixed command here.
        head.put("cmd", cmd);

        // The envelope nests by string, not by object. Head and con are each serialized to JSON
        // text first and then stored as string properties. The outer body looks like
        // {"head":"{\"cmd\":10003,...}","con":"{\"key\":\"v\"}"}, with the inner JSON escaped.
        JsonObject jsonObject = new JsonObject();
        Gson gson = new Gson();
        jsonObject.addProperty("head", gson.toJson(head));
        // An empty map yields the text "{}". A null map yields the text "null", because Gson
        // serializes a null reference that way, so con is always present in the envelope.
        jsonObject.addProperty("con", gson.toJson(params));
        // Returns compact JSON text, which each post method hands to OkGo's upJson as the request
        // body.
        return jsonObject.toString();
    }

    /**
     * Constructing an instance only swaps the shared static tag; the instance holds no state of
     * its own. An instance is needed solely to call postCarLocation70004, the one non-static
     * method.
     */
    public ApiClient(Object tag) {
        requestTag = tag;
    }

    /**
     * Sends command 10003 to the register path. The body is built first, so the "de" timestamp
     * reflects the moment of the call. The response is then delivered to the callback by OkGo's
     * asynchronous execute.
     */
    public static void postRegister10003(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/register";
        String body = buildRequestBody(params, 10003);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    /**
     * Same register path with command 10002. The eight register methods differ only in the cmd
     * they pass, so the server can tell them apart only by head.cmd, not by URL.
     */
    public static void postRegister10002(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/register";
        String body = buildRequestBody(params, 10002);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postRegister10001(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/register";
        String body = buildRequestBody(params, 10001);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postRegister10004(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/register";
        String body = buildRequestBody(params, 10004);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postRegister10006(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/register";
        String body = buildRequestBody(params, 10006);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postRegister10005(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/register";
        String body = buildRequestBody(params, 10005);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postRegister10007(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/register";
        String body = buildRequestBody(params, 10007);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postRegister10008(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/register";
        String body = buildRequestBody(params, 10008);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    /**
     * The only message command: 20001 is posted to the message path with the standard envelope and
     * the shared tag.
     */
    public static void postMessage20001(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/message";
        String body = buildRequestBody(params, 20001);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    /**
     * First of the userInfo commands. These share one path and differ only by the cmd value in the
     * head. They are not declared in numeric order here, so look them up by number rather than by
     * position.
     */
    public static void postUserInfo40001(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40001);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40002(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40002);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40003(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40003);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40004(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40004);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    /**
     * 40014 sits between 40004 and 40007 in declaration order. Apart from the cmd, it sends the
     * same kind of request as its neighbours.
     */
    public static void postUserInfo40014(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40014);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40007(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40007);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40005(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40005);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    /**
     * Command 70003 for the carlocation path, declared among the userInfo methods. Its siblings
     * 70001 and 70002 come further down, and 70004 comes at the end.
     */
    public static void postCarLocation70003(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/carlocation";
        String body = buildRequestBody(params, 70003);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40008(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40008);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40006(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40006);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40009(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40009);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40010(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40010);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40011(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40011);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40012(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40012);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40013(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40013);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40015(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40015);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40016(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40016);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40017(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40017);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40018(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40018);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    /**
     * Driver commands 50001 to 50003 all post to the driver path. The params map is serialized
     * into con as the caller built it, so whatever keys the caller supplies reach the server as
     * they are.
     */
    public static void postDriver50001(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/driver";
        String body = buildRequestBody(params, 50001);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postDriver50002(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/driver";
        String body = buildRequestBody(params, 50002);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postDriver50003(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/driver";
        String body = buildRequestBody(params, 50003);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    /**
     * Common commands 60001 to 60003 use the common path with the standard envelope and shared
     * tag.
     */
    public static void postCommon60001(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/common";
        String body = buildRequestBody(params, 60001);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postCommon60002(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/common";
        String body = buildRequestBody(params, 60002);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postCommon60003(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/common";
        String body = buildRequestBody(params, 60003);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    /**
     * Report-form commands begin here. 30001 to 30006 are grouped together, and 30007 is declared
     * near the end of the class.
     */
    public static void postReportForm30001(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/reportForm";
        String body = buildRequestBody(params, 30001);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postReportForm30002(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/reportForm";
        String body = buildRequestBody(params, 30002);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postReportForm30003(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/reportForm";
        String body = buildRequestBody(params, 30003);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postReportForm30004(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/reportForm";
        String body = buildRequestBody(params, 30004);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postReportForm30005(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/reportForm";
        String body = buildRequestBody(params, 30005);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postReportForm30006(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/reportForm";
        String body = buildRequestBody(params, 30006);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postCarLocation70001(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/carlocation";
        String body = buildRequestBody(params, 70001);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    /**
     * 70002 on carlocation. Together with 70001, 70003 and 70004, these are the four commands sent
     * to that path.
     */
    public static void postCarLocation70002(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/carlocation";
        String body = buildRequestBody(params, 70002);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    // Multipart upload of a local file together with the current user's id.
    public static void uploadFile(String path, DialogCallback callback) {
        // The upload goes to a separate resource host, not the api host, and does not use
        // buildRequestBody. Its fields are plain form parameters rather than a JSON envelope.
        String url = "http://res.fleet.example/upload_user/file/upload";
        // fileType is always 0 here. userId is read from VMApplication at call time, so the upload
        // is attributed to whichever user is current when this runs. It carries the same static
        // tag as the JSON posts.
        PostRequest request = OkGo.<String>post(url).tag(requestTag)
                .params("fileType", 0)
                .params("userId", VMApplication.getCurrentUserId());
        // Adding a File parameter makes OkGo send the form as multipart. The path is not checked
        // for existence in this method.
        request.params("file", new File(path));
        // Unlike the JSON posts, this method takes a DialogCallback rather than a BaseCallback.
        request.execute(callback);
    }

    /**
     * The userInfo commands continue here with 40019 through 40023, declared after the upload
     * method, all on the userInfo path.
     */
    public static void postUserInfo40019(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40019);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40020(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40020);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40021(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40021);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40022(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40022);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    public static void postUserInfo40023(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/userInfo";
        String body = buildRequestBody(params, 40023);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    /**
     * The only feedback command: 80001 is posted to its own feedback path.
     */
    public static void postFeedback80001(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/feedback";
        String body = buildRequestBody(params, 80001);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    /**
     * The last report-form command, 30007, is declared apart from 30001 to 30006 but is built and
     * sent the same way.
     */
    public static void postReportForm30007(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/reportForm";
        String body = buildRequestBody(params, 30007);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }

    /**
     * The one instance method, so callers need an ApiClient object before they can send command
     * 70004. Constructing that object also sets the shared tag. The request itself still uses the
     * static tag and the static body builder, like every other method here.
     */
    public void postCarLocation70004(Map<String, Object> params, BaseCallback callback) {
        String url = "http://api.fleet.example/app_api/carlocation";
        String body = buildRequestBody(params, 70004);
        OkGo.<String>post(url)
                .tag(requestTag)
                .upJson(body)
                .execute(callback);
    }
}

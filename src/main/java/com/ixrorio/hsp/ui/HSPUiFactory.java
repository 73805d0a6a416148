package com.ixrorio.hsp.ui;

import com.ixrorio.hsp.ui.view.ViewListManager;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.UriData;

import java.util.HashMap;
import java.util.Map;

/**
 * HSP에서 사용하는 Ui URI의 등록, 삭제 기능을 제공하는 클래스
 */
public class HSPUiFactory {

    private static final String TAG = "HSPUiFactory";

    private HSPUiFactory() {
    }

    /**
     * Ui URI 정보를 등록한다.
     *
     * @param action    - URI에서 사용하는 action (host 항목)
     * @param className - action 값에 의해 결정되는 ViewContainer의 class name
     * @return HSPUiUri Ui URI와 대응되는 ViewContainer를 실행시킬 수 있는 객체. action 또는 className이 null인 경우 null값을 return함
     * @see HSPUiFactory#unregisterUiUri(String)
     */
    public static HSPUiUri registerUiUri(String action, String className) {
        // An empty map is passed instead of null when no parameters are given.
        Map<String, String> parameterMap = new HashMap<String, String>();
        return registerUiUri(action, className, parameterMap);
    }

    /**
     * Ui URI 정보를 등록한다.
     *
     * @param action     - URI에서 사용하는 action (host 항목)
     * @param className  - action 값에 의해 결정되는 ViewContainer의 class name
     * @param parameters - URI의 파라미터 영역에서 사용되는 값 (key=value 형태)
     * @return HSPUiUri Ui URI와 대응되는 ViewContainer를 실행시킬 수 있는 객체. action 또는 className이 null인 경우 null값을 return함
     * @see HSPUiFactory#unregisterUiUri(String)
     */
    public static HSPUiUri registerUiUri(String action, String className, String parameters) {
        Log.d(TAG, "registerUri(" + action + "=" + className + "[" + parameters + "])");

        HSPUiUri uri = null;

        // A null action or className registers nothing and returns null.
        if (action != null && className != null) {
            Map<String, String> parameterMap;
            if (parameters != null) {
                UriData uriData = UriData.createUriData("SCHEME://" + action + "?" + parameters);
                parameterMap = uriData.getParameter();
            } else {
                parameterMap = new HashMap<String, String>();
            }

            uri = registerUiUri(action, className, parameterMap);
        }

        return uri;
    }

    /**
     * Ui URI 정보를 등록한다.
     *
     * @param action     - URI에서 사용하는 action (host 항목)
     * @param className  - action 값에 의해 결정되는 ViewContainer의 class name
     * @param parameters - URI의 파라미터 영역에서 사용되는 값
     * @return HSPUiUri Ui URI와 대응되는 ViewContainer를 실행시킬 수 있는 객체. action 또는 className이 null인 경우 null값을 return함
     * @see HSPUiFactory#unregisterUiUri(String)
     */
    public static HSPUiUri registerUiUri(String action, String className, Map<String, String> parameters) {

        HSPUiUri uri = null;

        if (action != null && className != null) {
            uri = new HSPUiUri(action, className, parameters);
            // The registry key is the lowercased action, so lookups and removals ignore case. The
            // HSPUiUri itself keeps the action as given.
            ViewListManager.addView(action.toLowerCase(), uri);
        }

        return uri;
    }

    /**
     * Action으로 등록된 Ui URI 정보를 삭제한다.
     *
     * @param action - registerUiUri 메소드에 사용된 action 값 (host 항목)
     * @see HSPUiFactory#registerUiUri(String, String)
     * @see HSPUiFactory#registerUiUri(String, String, String)
     * @see HSPUiFactory#registerUiUri(String, String, Map)
     */
    public static void unregisterUiUri(String action) {
        if (action != null) {
            // The key is lowercased to match how registerUiUri stored it.
            ViewListManager.removeView(action.toLowerCase());
        }
    }

    /**
     * Action으로 등록된 Ui URI 정보를 복사해서 반환한다.
     *
     * @param action - registerUiUri 메소드에 사용된 action 값 (host 항목)
     * @return HSPUiUri 파라미터 action으로 등록된 Ui URI 와 대응되는 ViewContainer를 실행시킬 수 있는 객체
     * @see HSPUiFactory#registerUiUri(String, String)
     * @see HSPUiFactory#registerUiUri(String, String, String)
     * @see HSPUiFactory#registerUiUri(String, String, Map)
     */
    public static HSPUiUri getUiUri(String action) {
        HSPUiUri uri = null;

        if (action != null) {
            HSPUiUri registeredUri = ViewListManager.getView(action.toLowerCase());

            if (registeredUri != null) {
                // A new HSPUiUri is built from the registered one's action, class name and
                // parameters object, so the registered object itself is never returned.
                uri = new HSPUiUri(registeredUri.getAction(), registeredUri.getClassName(), registeredUri.getParameters());
            }
        }

        return uri;
    }

}

/*
 * Stand-in for MobTech SMSSDK's EventHandler (served by no registry): receives what SMSSDK did.
 */
package cn.smssdk;

public class EventHandler {
    /**
     * @param event  what was asked, e.g. {@link SMSSDK#EVENT_GET_VERIFICATION_CODE}
     * @param result {@link SMSSDK#RESULT_COMPLETE} or {@link SMSSDK#RESULT_ERROR}
     * @param data   on error a Throwable whose message is JSON with a "status" code
     */
    public void afterEvent(int event, int result, Object data) {
    }
}

/*
 * Read-only prices for present, video-call and voice-call visits, each kept as unparsed text.
 */
package app.model;

public class PriceInfo {

    private String present_price;
    private String video_call_price;
    private String voice_call_price;


    public String getPresentPrice() {
        return present_price;
    }

    public String getVideoCallPrice() {
        return video_call_price;
    }

    public String getVoiceCallPrice() {
        return voice_call_price;
    }

}

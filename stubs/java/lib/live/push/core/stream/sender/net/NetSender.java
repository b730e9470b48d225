/*
 * A stand-in for the live push library's stream sender, written from the app's calls: only its
 * listener, which the push helper reports to.
 */
package lib.live.push.core.stream.sender.net;

public class NetSender {
    public interface OnSenderListener {
        void onConnecting();

        void onConnected();

        void onDisConnected();

        void onPublishFail();

        void onNetGood();

        void onNetBad();
    }
}

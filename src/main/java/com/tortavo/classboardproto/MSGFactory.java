package com.tortavo.classboardproto;

import connproto.ConnectProtos;
import wbproto.WBProtos;

/**
 * Every parser here catches any exception, whether from malformed bytes or a null array, and
 * returns null instead. Callers must check for null, because a failed parse and a missing message
 * look the same. Under protobuf an empty array parses to a default instance, not null, so an empty
 * payload still yields a message with all fields at their defaults. Each method parses exactly the
 * type in its return signature. Adding a message type means copying one method and changing only
 * that type.
 */
public class MSGFactory {

    /**
     * Parses a PPTShowPage, despite the method name.
     */
    public static WBProtos.PPTShowPage getCurTabWindowDoc(byte[] bytes) {
        try {
            return WBProtos.PPTShowPage.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.AddBoard getAddBoard(byte[] bytes) {
        try {
            return WBProtos.AddBoard.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.DocFullScreenBC getDocFullScreenBC(byte[] bytes) {
        try {
            return WBProtos.DocFullScreenBC.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.DocFullScreenRs getDocFullScreenRs(byte[] bytes) {
        try {
            return WBProtos.DocFullScreenRs.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.DocShowBC getDocShowBC(byte[] bytes) {
        try {
            return WBProtos.DocShowBC.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.DocShowRs getDocShowRs(byte[] bytes) {
        try {
            return WBProtos.DocShowRs.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.AddDoc getAddDoc(byte[] bytes) {
        try {
            return WBProtos.AddDoc.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.DelDoc getDelDoc(byte[] bytes) {
        try {
            return WBProtos.DelDoc.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.AddWBPageBC getAddWBPageBC(byte[] bytes) {
        try {
            return WBProtos.AddWBPageBC.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.AddWBPageRs getAddWBPageRs(byte[] bytes) {
        try {
            return WBProtos.AddWBPageRs.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.PageClearBC getPageClearBC(byte[] bytes) {
        try {
            return WBProtos.PageClearBC.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.GraffitiUserShapeRq getGraffitiUserShapeRq(byte[] bytes) {
        try {
            return WBProtos.GraffitiUserShapeRq.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    //画笔
    public static WBProtos.DrawBoardShape getDrawBoardShap(byte[] bytes) {
        try {
            return WBProtos.DrawBoardShape.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.MiniWindowShowTop getMiniWindowShowTop(byte[] bytes) {
        try {
            return WBProtos.MiniWindowShowTop.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.PPTPlayStep getPPTPlayStep(byte[] bytes) {
        try {
            return WBProtos.PPTPlayStep.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.PPTSwitchModeRs getPPTSwitchModeRs(byte[] bytes) {
        try {
            return WBProtos.PPTSwitchModeRs.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.StaticDocScrollPage getStaticDocScrollPage(byte[] bytes) {
        try {
            return WBProtos.StaticDocScrollPage.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.WbBackgroundSet getWbBackgroundSet(byte[] bytes) {
        try {
            return WBProtos.WbBackgroundSet.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.DocMove getDocMove(byte[] bytes) {
        try {
            return WBProtos.DocMove.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.PageClearRs getPageClearRs(byte[] bytes) {
        try {
            return WBProtos.PageClearRs.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.GraffitiClearUserShape getGraffitiClearUserShape(byte[] bytes) {
        try {
            return WBProtos.GraffitiClearUserShape.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.PageToXBC getPageToXBC(byte[] bytes) {
        try {
            return WBProtos.PageToXBC.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.PageToXRs getPageToXRs(byte[] bytes) {
        try {
            return WBProtos.PageToXRs.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.GraffitiUserRq getGraffitiUserRq(byte[] bytes) {
        try {
            return WBProtos.GraffitiUserRq.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.GraffitiUserShapeSyncAllBC getGraffitiUserShapeSyncAllBC(byte[] bytes){
        try {
            return WBProtos.GraffitiUserShapeSyncAllBC.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static WBProtos.PageShapesRs getPageShapesRs(byte[] bytes){
        try {
            return WBProtos.PageShapesRs.parseFrom(bytes);
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Methods ending in Bytes return the parsed message, not raw bytes. The suffix says nothing
     * about the result type.
     */
    public static ConnectProtos.UserInNotify getUserInNotifyBytes(byte[] bytes){
        try {
            return ConnectProtos.UserInNotify.parseFrom(bytes);
        }catch (Exception e){
            return null;
        }
    }

    public static ConnectProtos.UserOutNotify getUserOutNotifyBytes(byte[] bytes){
        try {
            return ConnectProtos.UserOutNotify.parseFrom(bytes);
        }catch (Exception e){
            return null;
        }
    }

    public static WBProtos.PPTClickNotify getPPTClickNotify(byte[] bytes){
        try {
            return WBProtos.PPTClickNotify.parseFrom(bytes);
        }catch (Exception e){
            return null;
        }
    }
    public static WBProtos.DocsShowList getDocsShowList(byte[] bytes){
        try {
            return WBProtos.DocsShowList.parseFrom(bytes);
        }catch (Exception e){
            return null;
        }
    }

    public static WBProtos.ShowPage getShowPage(byte[] bytes){
        try {
            return WBProtos.ShowPage.parseFrom(bytes);
        }catch (Exception e){
            return null;
        }
    }

    public static ConnectProtos.SlaveCountRs getSlaveCountRsBytes(byte[] bytes){
        try {
            return ConnectProtos.SlaveCountRs.parseFrom(bytes);
        }catch (Exception e){
            return null;
        }
    }

    public static ConnectProtos.UserRegisterRs getUserRegisterRsBytes(byte[] bytes){
        try {
            return ConnectProtos.UserRegisterRs.parseFrom(bytes);
        }catch (Exception e){
            return null;
        }
    }

    /**
     * The method name reads Soure and the type reads SourceOpRs. Search for both spellings when
     * tracing callers.
     */
    public static ConnectProtos.SourceOpRs getSoureOpRsBytes(byte[] bytes){
        try {
            return ConnectProtos.SourceOpRs.parseFrom(bytes);
        }catch (Exception e){
            return null;
        }
    }

    /**
     * A heartbeat that fails to parse also returns null. A caller that counts beats must treat
     * null as a missed beat, not as a received one.
     */
    public static ConnectProtos.HeartBeat getHeartBeatBytes(byte[] bytes){
        try {
            return ConnectProtos.HeartBeat.parseFrom(bytes);
        }catch (Exception e){
            return null;
        }
    }
}

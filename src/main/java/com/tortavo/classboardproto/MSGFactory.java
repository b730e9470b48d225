/*
 * Turns raw message bytes into generated protobuf objects, with one static getter per message type
 * from BoardMsgs or ConnectProtos. Every getter calls that type's parseFrom and returns null when
 * parsing throws, so callers must check for null and must choose the getter that matches the
 * message's real type. An empty array is valid protobuf data and yields an instance with every
 * field at its default, not null. Bytes of another type may also parse without an error, so a
 * non-null result alone does not confirm the type.
 */
package com.tortavo.classboardproto;

import connproto.ConnectProtos;
import board.BoardMsgs;

public class MSGFactory {

    public static BoardMsgs.CurTabWindowDocRq getCurTabWindowDoc(byte[] bytes) {
        // The caught exception is dropped without logging, so a null result gives no hint of why
        // parsing failed.
        try {
            return BoardMsgs.CurTabWindowDocRq.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.AddBoard getAddBoard(byte[] bytes) {
        // Truncated input makes parseFrom throw, so the result is null rather than a partly filled
        // AddBoard.
        try {
            return BoardMsgs.AddBoard.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.DocFullScreenBc getDocFullScreenBC(byte[] bytes) {
        // DocFullScreenBc and the DocFullScreenRs of the next getter are separate types, so the
        // caller must pick between them from the message's own type.
        try {
            return BoardMsgs.DocFullScreenBc.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.DocFullScreenRs getDocFullScreenRs(byte[] bytes) {
        try {
            return BoardMsgs.DocFullScreenRs.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.DocShowBc getDocShowBC(byte[] bytes) {
        // DocShowBc and DocShowRs are parsed by separate getters; handing one's bytes to the other
        // may still return non-null.
        try {
            return BoardMsgs.DocShowBc.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.DocShowRs getDocShowRs(byte[] bytes) {
        try {
            return BoardMsgs.DocShowRs.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.AddDoc getAddDoc(byte[] bytes) {
        // AddDoc here and DelDoc below are distinct types with their own getters, and each returns
        // null on its own parse failure.
        try {
            return BoardMsgs.AddDoc.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.DelDoc getDelDoc(byte[] bytes) {
        try {
            return BoardMsgs.DelDoc.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.AddWbPageBc getAddWBPageBC(byte[] bytes) {
        // AddWbPageBc and AddWbPageRs follow the same split as the other paired getters and must
        // not be swapped.
        try {
            return BoardMsgs.AddWbPageBc.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.AddWbPageRs getAddWBPageRs(byte[] bytes) {
        try {
            return BoardMsgs.AddWbPageRs.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.PageClearBc getPageClearBC(byte[] bytes) {
        // PageClearBc is parsed here, while PageClearRs has its own getter further down.
        try {
            return BoardMsgs.PageClearBc.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.GraffitiUserShapeRq getGraffitiUserShapeRq(byte[] bytes) {
        // GraffitiUserShapeRq, GraffitiUserRq, GraffitiClearUserShape and
        // GraffitiUserShapeSyncAllBc each have their own getter in this class.
        try {
            return BoardMsgs.GraffitiUserShapeRq.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    //画笔
    public static BoardMsgs.DrawBoardShape getDrawBoardShap(byte[] bytes) {
        try {
            return BoardMsgs.DrawBoardShape.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.MiniWindowShowTop getMiniWindowShowTop(byte[] bytes) {
        try {
            return BoardMsgs.MiniWindowShowTop.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.PptPlayStep getPPTPlayStep(byte[] bytes) {
        // PptPlayStep, PptSwitchModeRs and PptClickNotify are parsed by three separate getters.
        try {
            return BoardMsgs.PptPlayStep.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.PptSwitchModeRs getPPTSwitchModeRs(byte[] bytes) {
        try {
            return BoardMsgs.PptSwitchModeRs.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.StaticDocScrollPage getStaticDocScrollPage(byte[] bytes) {
        try {
            return BoardMsgs.StaticDocScrollPage.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.WbBackgroundSet getWbBackgroundSet(byte[] bytes) {
        try {
            return BoardMsgs.WbBackgroundSet.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.DocMoveRq getDocMove(byte[] bytes) {
        try {
            return BoardMsgs.DocMoveRq.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.PageClearRs getPageClearRs(byte[] bytes) {
        try {
            return BoardMsgs.PageClearRs.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.GraffitiClearUserShape getGraffitiClearUserShape(byte[] bytes) {
        try {
            return BoardMsgs.GraffitiClearUserShape.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.PageToXBc getPageToXBC(byte[] bytes) {
        // PageToXBc here and PageToXRs in the next getter are separate types with the same
        // null-on-failure rule.
        try {
            return BoardMsgs.PageToXBc.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.PageToXRs getPageToXRs(byte[] bytes) {
        try {
            return BoardMsgs.PageToXRs.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.GraffitiUserRq getGraffitiUserRq(byte[] bytes) {
        try {
            return BoardMsgs.GraffitiUserRq.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.GraffitiUserShapeSyncAllBc getGraffitiUserShapeSyncAllBC(byte[] bytes){
        try {
            return BoardMsgs.GraffitiUserShapeSyncAllBc.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static BoardMsgs.PageShapesRs getPageShapesRs(byte[] bytes){
        // PageShapesRs is the last BoardMsgs type before the connection messages.
        try {
            return BoardMsgs.PageShapesRs.parseFrom(bytes);
        }catch (Exception e){
            return null;
        }
    }

    public static ConnectProtos.UserInNotify getUserInNotifyBytes(byte[] bytes){
        // Getters whose names end in Bytes parse ConnectProtos types, and the others parse
        // BoardMsgs types.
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

    public static BoardMsgs.PptClickNotify getPPTClickNotify(byte[] bytes){
        try {
            return BoardMsgs.PptClickNotify.parseFrom(bytes);
        }catch (Exception e){
            return null;
        }
    }
    public static BoardMsgs.DocsShowList getDocsShowList(byte[] bytes){
        try {
            return BoardMsgs.DocsShowList.parseFrom(bytes);
        }catch (Exception e){
            return null;
        }
    }

    public static BoardMsgs.ShowPage getShowPage(byte[] bytes){
        try {
            return BoardMsgs.ShowPage.parseFrom(bytes);
        }catch (Exception e){
            return null;
        }
    }

    public static ConnectProtos.SlaveCountRs getSlaveCountRsBytes(byte[] bytes){
        // SlaveCountRs, UserRegisterRs and SourceOpRs come from ConnectProtos, like the user
        // notify getters above.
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

    public static ConnectProtos.SourceOpRs getSoureOpRsBytes(byte[] bytes){
        try {
            return ConnectProtos.SourceOpRs.parseFrom(bytes);
        }catch (Exception e){
            return null;
        }
    }

    public static ConnectProtos.HeartBeat getHeartBeatBytes(byte[] bytes){
        // An empty heartbeat payload parses to a default HeartBeat, so it can be told apart from a
        // parse failure, which returns null.
        try {
            return ConnectProtos.HeartBeat.parseFrom(bytes);
        }catch (Exception e){
            return null;
        }
    }
}

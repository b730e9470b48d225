/*
 * Keeps the in-memory list of UserBean entries, one per user id as long as entries come through
 * addUser, which updates a matching entry instead of appending a second one. Every lookup and
 * update is a linear scan that acts on the first bean whose id equals the argument. The chat,
 * interactive and click updaters and updateMediaStatus report changes through the optional
 * OnUserManagerListener. updateAllStatus, the like-count methods and the membership update change
 * beans without notifying.
 */
package com.tortavo.qxcclasslivepluginsdk.user;

import java.util.ArrayList;
import java.util.List;

public class UserManager {

    /**
     * Public, so code that adds to it directly bypasses the duplicate check in addUser.
     */
    public List<UserBean> userBeanList = new ArrayList<>();

    private OnUserManagerListener onUserManagerListener;

    public void setOnUserManagerListener(OnUserManagerListener onUserManagerListener) {
        this.onUserManagerListener = onUserManagerListener;
    }

    /**
     * Upsert: a known user gets new audio and video and keeps its identity fields. For example,
     * addUser("7",1,0) followed by addUser("7",2,"name","pc") leaves one bean with video 1, audio
     * 0, usertype 2.
     */
    public void addUser(String userid,int video,int audio){

        UserBean existingUser = getUserBean(userid);

        if (existingUser!=null){
            existingUser.setAudio(audio);
            existingUser.setVideo(video);
        }else {
            UserBean userBean = new UserBean(userid,audio,video);
            userBeanList.add(userBean);
        }
    }

    /**
     * Upsert for identity data: a known user keeps its audio, video and like count.
     */
    public void addUser(String userid,int usertype,String username,String dev){
        UserBean existingUser = getUserBean(userid);
        if (existingUser!=null) {
            existingUser.setUsername(username);
            existingUser.setUsertype(usertype);
            existingUser.setDev(dev);
        }else {
            UserBean userBean = new UserBean(userid, usertype, username, dev);
            userBeanList.add(userBean);
        }

    }

    /**
     * Flags arrive as longs and only exactly 1 means on, so 0 or 2 both switch a flag off. Returns
     * the updated bean, or null when the id is unknown, without notifying the listener.
     */
    public UserBean updateAllStatus(String userId,long audio,long video,long chat,long userClick,long interative){

        for (UserBean userBean:userBeanList){
            if (userBean.getUserid().equals(userId)){
                userBean.updateMediaStatus((int) audio,(int) video);
                userBean.setOpenInteractive(interative == 1);
                userBean.setOpenChat(chat == 1);
                userBean.setOpenUserClick(userClick == 1);
                return userBean;

            }
        }

        return null;
    }

    /**
     * The listener fires only when a matching user exists; unknown ids return null with no
     * notification.
     */
    public UserBean updateMediaStatus(String destuserid,int audio,int video){
        for (UserBean userBean:userBeanList){
            if (userBean.getUserid().equals(destuserid)){
                userBean.updateMediaStatus(audio,video);
               if (onUserManagerListener!=null){
                   onUserManagerListener.onUserUpdate(destuserid);
               }
                return userBean;
            }
        }
        return null;
    }

    /**
     * The listener fires with the requested id even when no bean matched.
     */
    public void updateChatStatus(String destuserid,boolean chat){
        for (UserBean userBean:userBeanList){

            if (userBean.getUserid().equals(destuserid)){
                userBean.setOpenChat(chat);
                break;
            }
        }
        if (onUserManagerListener!=null){
            onUserManagerListener.onUserUpdate(destuserid);
        }
    }



    /**
     * The cast keeps only the low 32 bits, so 4294967301 becomes 5.
     */
    public void updateUserLikeNum(String userid,long likeNum){
        for (UserBean userBean:userBeanList){
            if (userBean.getUserid().equals(userid)){
                userBean.setLikeNum((int) likeNum);
                break;
            }
        }
    }

    /**
     * Returns the count after incrementing, e.g. 3 becomes 4 and 4 is returned, or 0 when the id
     * is unknown.
     */
    public int addUserLikeNum(String userid){

        for (UserBean userBean:userBeanList){
            if (userBean.getUserid().equals(userid)){
                userBean.setLikeNum(userBean.getLikeNum()+1);
                return userBean.getLikeNum();
            }
        }
        return 0;
    }

    /**
     * 用户列表中是否在课堂
     * @param userId
     * @param in
     */
    public void isInMediaList(String userId, boolean in){
        // Unknown ids are ignored.
        for (UserBean userBean:userBeanList){
            if (userBean.getUserid().equals(userId)){
                userBean.isInMediaList(in);
                break;
            }
        }

    }

    public void updateInteractiveStatus(String userid,boolean interative){
        for (UserBean userBean:userBeanList){
            if (userBean.getUserid().equals(userid)){
                userBean.setOpenInteractive(interative);
                break;
            }
        }
        if (onUserManagerListener!=null){
            onUserManagerListener.onUserUpdate(userid);
        }
    }

    public void updateUserClickStatus(String userid,boolean openClick){
        for (UserBean userBean:userBeanList){
            if (userBean.getUserid().equals(userid)){
                userBean.setOpenUserClick(openClick);
                break;
            }
        }
        if (onUserManagerListener!=null){
            onUserManagerListener.onUserUpdate(userid);
        }
    }

    /**
     * clear empties the same list object, so anyone holding userBeanList sees it empty rather than
     * a stale copy.
     */
    public void clean() {
        if (userBeanList != null) {
            userBeanList.clear();
        }
    }

    /**
     * 获取用户状态信息
     */
    public UserBean getUserBean(String userid) {
        // Returns the stored bean itself, so a caller's changes to it are seen by every later
        // lookup.
        for (UserBean bean : userBeanList) {
            if (bean.getUserid().equals(userid)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * An unknown user reads as not interactive.
     */
    public boolean getUserInteractiveStatus(String userid) {
        for (UserBean bean : userBeanList) {
            if (bean.getUserid().equals(userid)) {
                return bean.isOpenInteractive();
            }
        }
        return false;
    }

    /**
     * An unknown user reads as click disabled.
     */
    public boolean getUserClickStatus(String userid){
        for (UserBean bean : userBeanList) {
            if (bean.getUserid().equals(userid)) {
                return bean.isOpenUserClick();
            }
        }
        return false;
    }
    /**
     * 删除指定用户
     * @param userid
     */
    public void delUser(String userid){
        // Removing inside the for-each loop works only because the method returns right away, so
        // the iterator is never advanced after the list changes.
        for (UserBean userBean:userBeanList){
            if (userBean.getUserid().equals(userid)){
                userBeanList.remove(userBean);
                return;
            }
        }
    }

    /**
     * Gets only the user id; a listener needing the new state looks it up with getUserBean.
     */
    public interface OnUserManagerListener{
        void onUserUpdate(String userid);
    }

}

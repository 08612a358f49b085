/*
 * Holds a logged-in user's ID in a serializable bean; the ID stays null until setUserId is called.
 */
package sample2;

import java.io.Serializable;

/**
 * ログイン済ユーザの認証情報を保持するBeans。
 * セッションに"auth"として格納される。
 */
public class AuthBean implements Serializable {

    //フィールド
    private String user_id = null; //ユーザID

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }
}

/*
 * Shared static state for choosing departments and people, kept across screens. A mode flag
 * switches between creating and appending, and a separate slot holds one selected card. setNumber
 * reads the current selection to label a button. initStatus sets the mode, and mode 1 also resets
 * the invite list to the current user.
 */
package com.edu.eduapp.xmpp.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;

import com.edu.eduapp.R;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.bean.collection.Collectiion;

import java.util.ArrayList;
import java.util.List;

public class CommonPersist {

    public static List<String> deptIds = new ArrayList<>();
    public static List<String> imIds = new ArrayList<>();
    public static List<String> createImIds = new ArrayList<>();
    public static List<String> createDeptIds = new ArrayList<>();
    public static List<String> inviteImIds = new ArrayList<>();

    public static List<CommonDept> selectDepts = new ArrayList<>();
    public static List<String> selectPeople = new ArrayList<>();


    private static int USE_TYPE = 1;

    public static List<Collectiion> emojis = new ArrayList<>();


    public static List<String> meetIds = new ArrayList<>();

    public static int createChooseNum;
    public static final String CLASSES="classes";

    /**
     * Adds each department's member count to the number of individually picked people; for
     * example, departments of 3 and 5 plus 2 people give 10.
     */
    public static int getSelectNumber(){
        int number = 0;
        for(CommonDept dept : selectDepts){
            number+= dept.getDeptNumber();
        }
        return number + selectPeople.size();
    }

    public static final int CREATE = 1;
    public static final int APPEND = 2;

    /**
     * The label is chosen by mode, 1 for create and 2 for add; any other mode leaves the button
     * text unchanged.
     */
    public static void setNumber(Context context,Button btn){
        if(USE_TYPE==1){
            btn.setText(context.getString(R.string.create_tag,getSelectNumber()));
        }else if(USE_TYPE==2){
            btn.setText(context.getString(R.string.add_tag,getSelectNumber()));
        }
    }


    /**
     * Clears only the department and people selections; the id lists and the card slot keep their
     * contents.
     */
    public static void clearData(){
        selectDepts.clear();
        selectPeople.clear();
    }

    /**
     * In mode 1, inviteImIds ends up holding only the current user's account, read from shared
     * preferences under "imAccount".
     */
    public static void initStatus(int status){
        USE_TYPE = status;
        if(USE_TYPE == 1){
            inviteImIds.clear();
            inviteImIds.add(UserSPUtil.getString(MyApplication.getContext(), "imAccount"));
        }
    }

    public static int getStatus(){
        return USE_TYPE;
    }

    /**
     * Holds at most one id, because selectCard clears the list before adding.
     */
    private static final List<String> cardPeople = new ArrayList<> ();

    public static boolean isSelectCard(String imId){
        if(TextUtils.isEmpty(imId)){
            return false;
        }
        return cardPeople.contains(imId);
    }

    /**
     * An empty or null id returns false and keeps the previous selection.
     */
    public static boolean selectCard(String imId){
        if(TextUtils.isEmpty(imId)){
            return false;
        }
        cardPeople.clear();
        cardPeople.add(imId);
        return true;
    }

    /**
     * Returns an empty string when nothing is selected.
     */
    public static String getSelectCard(){
        if(cardPeople.isEmpty()){
            return "";
        }
        return cardPeople.get(0);
    }

    public static int getSelectCardSize(){
        return cardPeople.size();
    }

    public static void clearSelectCard(){
        cardPeople.clear();
    }

}

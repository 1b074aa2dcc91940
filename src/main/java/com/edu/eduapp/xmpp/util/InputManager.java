/*
 * Helpers for the soft keyboard and the chat input box. getImm fetches the system input-method
 * service and hideImm uses it to close the keyboard for a view's window. backSpaceChatEdit edits
 * the box's Editable in place to act as a backspace key.
 */
package com.edu.eduapp.xmpp.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputManager
{
    public static InputMethodManager getImm(Context c)
    {
        return (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    
    public static void hideImm(Context c, View _v)
    {
        InputMethodManager imm = getImm(c);
        if(imm.isActive())
            imm.hideSoftInputFromWindow(_v.getApplicationWindowToken(), 0);
            
    }
    
    /**
     * Deletes the character before the cursor, or a whole "[...]" token if the cursor follows a "]".
     */
    public static void backSpaceChatEdit(EditText _rcet)
    {
        Editable mTmpInputBuilder = _rcet.getText();
        String inputString=mTmpInputBuilder.toString();
        // Without focus the deletion point is the end of the text, so an unfocused box always
        // loses its last character or last bracket token.
        int index = _rcet.hasFocus() ? _rcet.getSelectionStart() : inputString.length(); 
        
        if(!TextUtils.isEmpty(inputString) && index>0){
            String str = inputString.substring(0, index); 
            String str_2 = str.substring(index - 1, index);
            int begin = str.lastIndexOf("[");
            // For example, with "a[smile]" and index 8, str_2 is "]" and begin is 1, so "[smile]"
            // is removed and "a" remains; the "[" is searched for only before the cursor.
            if (str_2.equals("]") && begin >= 0) { 
                mTmpInputBuilder.delete(begin, index);
            }else{
                mTmpInputBuilder.delete(index - 1, index);
            }
        }
    }

}

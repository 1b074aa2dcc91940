/*
 * Carries a bean of any type together with a full spelling string and a first letter, the keys a
 * sorted, letter-grouped list works with; the class only stores these values and computes none of
 * them.
 */
package com.edu.eduapp.utils.sortlist;

import com.edu.eduapp.base.custom.BaseBean;

/**
 * 按拼音排序的列表项：bean及其拼音、首字母
 */
public class BaseSortModel<T> extends BaseBean {

    public T bean;
    /**
     * 全拼，非字母开头为"#"
     */
    private String wholeSpell;
    /**
     * 首字母，非字母开头为"#"
     */
    public String firstLetter;

    public T getBean() {
        return bean;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }

    public String getWholeSpell() {
        return wholeSpell;
    }

    public void setWholeSpell(String wholeSpell) {
        this.wholeSpell = wholeSpell;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}

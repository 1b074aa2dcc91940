/*
 * Builds sorted contact lists. Each bean is wrapped in a BaseSortModel, and its name is turned
 * into a pinyin spell and a first letter through PingYinUtil. The count for each first letter is
 * added to a map the caller supplies, and the models are then sorted by spell with the "#" group
 * placed last. The NameMapping callback is the only way the helper reads a name from a bean.
 */
package com.edu.eduapp.utils.sortlist;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 完成联系人排序功能
 */
public class SortHelper {

        public interface NameMapping<T> {
                String getName(T bean);
            }

        public static void setSortCondition(BaseSortModel<?> model, String name) {
                String pyStr = PingYinUtil.getPingYin(name);
                if (!TextUtils.isEmpty(pyStr)) {
                        // The first letter is the first character of the spell; for example "中文"
                        // gives "ZHONGWEN" and "Z", while "3班" gives "#BAN" and "#".
                        String sortString = Character.toString(pyStr.charAt(0));

                        // 汉字转换成拼音
                        model.setWholeSpell(pyStr);
                        // 拼音首字母
                        model.setFirstLetter(sortString);
                    } else {
                        // Reached only when the pinyin result is empty, such as after a conversion
                        // failure on the first character.
                        model.setWholeSpell("#");
                        model.setFirstLetter("#");
                    }
            }

        /**
         * letter_dex is updated in place and never cleared, so the counts add to whatever the map
         * already holds. Beans whose name maps to null are skipped, neither counted nor returned.
         * The list must not be null.
         */
        public static <T> List<BaseSortModel<T>> toSortedModelList(List<T> list, Map<String, Integer> letter_dex, NameMapping<T> nameMapping) {
                Log.d("cc", "sort: size: " + list.size());
                List<BaseSortModel<T>> models = new ArrayList<>(list.size());
                for (int i = 0; i < list.size(); i++) {
                        BaseSortModel<T> model = new BaseSortModel<>();
                        model.setBean(list.get(i));
                        String name = nameMapping.getName(model.getBean());
                        if (name == null) continue;
                        setSortCondition(model, name);

                        // 统计每个首字母的数量
                        Integer position = letter_dex.get(model.getFirstLetter());
                        if (position == null) {
                                position = 0;
                            }
                        // For example, two names that start with L leave letter_dex.get("L") at 2.
                        letter_dex.put(model.getFirstLetter(), position + 1);
                        models.add(model);
                    }
                // An explicit rule is needed because "#" sorts before "A" in String.compareTo.
                // Collections.sort is stable, so models with equal spells keep their input order.
                Collections.sort(models, (o1, o2) -> {
                        // 以#开头的排在最后
                        if (o1.getFirstLetter().equals("#")) {
                                if (o2.getFirstLetter().equals("#"))
                                    return o1.getWholeSpell().compareTo(o2.getWholeSpell());
                                else return 1;
                            } else if (o2.getFirstLetter().equals("#")) {
                                return -1;
                            }
                        return o1.getWholeSpell().compareTo(o2.getWholeSpell());
                    });
                return models;

            }

    }

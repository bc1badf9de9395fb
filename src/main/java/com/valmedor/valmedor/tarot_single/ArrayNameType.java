/*
 * Abstract activity base that holds drawable ids for four groups of fourteen cards, card_23
 * through card_78. Subclasses such as TarotCardDesc pick one group and index it by grid position.
 */
package com.valmedor.valmedor.tarot_single;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;

abstract class ArrayNameType extends ParentAdActivity {

	/**
	 * Each array covers fourteen consecutive drawables, so valid indexes are 0 to 13. firstCardIds
	 * holds card_23 to card_36, secondCardIds 37 to 50, thirdCardIds 51 to 64 and fourthCardIds 65
	 * to 78.
	 */
	public final Integer[] firstCardIds = {R.drawable.card_23, R.drawable.card_24, R.drawable.card_25,
			R.drawable.card_26, R.drawable.card_27, R.drawable.card_28, R.drawable.card_29,
			R.drawable.card_30, R.drawable.card_31, R.drawable.card_32, R.drawable.card_33,
			R.drawable.card_34, R.drawable.card_35, R.drawable.card_36};
	public final Integer[] secondCardIds = {R.drawable.card_37, R.drawable.card_38, R.drawable.card_39,
			R.drawable.card_40, R.drawable.card_41, R.drawable.card_42, R.drawable.card_43,
			R.drawable.card_44, R.drawable.card_45, R.drawable.card_46, R.drawable.card_47,
			R.drawable.card_48, R.drawable.card_49, R.drawable.card_50};
	public final Integer[] thirdCardIds = {R.drawable.card_51, R.drawable.card_52, R.drawable.card_53,
			R.drawable.card_54, R.drawable.card_55, R.drawable.card_56, R.drawable.card_57,
			R.drawable.card_58, R.drawable.card_59, R.drawable.card_60, R.drawable.card_61,
			R.drawable.card_62, R.drawable.card_63, R.drawable.card_64};
	public final Integer[] fourthCardIds = {R.drawable.card_65, R.drawable.card_66, R.drawable.card_67,
			R.drawable.card_68, R.drawable.card_69, R.drawable.card_70, R.drawable.card_71,
			R.drawable.card_72, R.drawable.card_73, R.drawable.card_74, R.drawable.card_75,
			R.drawable.card_76, R.drawable.card_77, R.drawable.card_78};
}

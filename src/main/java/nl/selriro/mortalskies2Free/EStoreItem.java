package nl.selriro.mortalskies2Free;

/**
 * Store items, in the order of the numbers the store passes to BuyButtonPressed, so that
 * values()[n] is item n.
 */
public enum EStoreItem {
	ENone, ELazyAchiever, ELockPicker, EMegaDiscount, EMoreDiscount, EMoreWings, EXP10, EXP20, EXP40
}

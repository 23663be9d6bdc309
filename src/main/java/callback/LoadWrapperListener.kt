/*
 * The listener type of LoadWrapperLayout.listener. The layout keeps none (its getter answers null
 * and its setter drops the value); taps on retry reach onRefreshClickListener instead.
 */
package callback

interface LoadWrapperListener

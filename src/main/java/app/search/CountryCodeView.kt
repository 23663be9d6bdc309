/*
 * Country code view that adds nothing beyond the base search view.
 */
package app.search

interface CountryCodeView : SearchView2

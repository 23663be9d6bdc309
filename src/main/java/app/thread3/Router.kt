/*
 * The type of the app component's router() accessor (app.di3.AppComponent). No caller reads a
 * member of it; the app component supplies itself.
 */
package app.thread3

interface Router

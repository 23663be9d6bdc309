/*
 * The desk API's second Retrofit interface, which ApiServiceFactory.createDeskSecondaryApi builds
 * on DeskApi's host with only UnitCallAdapterFactory. No caller asks it for a request yet, so it
 * declares none.
 */
package app.api

interface DeskSecondaryApi

/*
 * Declares two top-level integer constants: LOGIN as 0 and LOGIN_CODE as 1.
 */
package app.main.client.page.login

const val LOGIN = 0
const val LOGIN_CODE = 1

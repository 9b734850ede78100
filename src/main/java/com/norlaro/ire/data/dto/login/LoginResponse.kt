/*
 * Declares a login response type with no fields, so instances carry no data.
 */
package com.norlaro.ire.data.dto.login

class LoginResponse

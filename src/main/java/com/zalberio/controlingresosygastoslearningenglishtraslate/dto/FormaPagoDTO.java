package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

/**
 * Payment form; no member is used.
 */
public class FormaPagoDTO {
}

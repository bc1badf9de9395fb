/*
 * Adapts AccessToken2.packService to a BiConsumer, so each (type, service) pair given to accept is
 * written into the one ByteBuf supplied at construction.
 */
package com.valmedor.agora.token;

import java.util.function.BiConsumer;

public final class TokenServiceWriter implements BiConsumer<Short, AccessToken2.Service> {

    public final ByteBuf byteBuf;

    public TokenServiceWriter(ByteBuf byteBuf) {
      this.byteBuf = byteBuf;
    }

    @Override
    public void accept(Short type, AccessToken2.Service tokenService) {
      AccessToken2.packService(byteBuf, type, tokenService);
    }
  }

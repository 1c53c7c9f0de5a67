package app.proto;

import com.google.protobuf.Parser;
import com.google.protobuf.k6_2;
import com.google.protobuf.m8_2;

import runtime.MessageCodec;

public final class ParserHolder implements MessageCodec {

  public static final ThreadLocal threadCache = new ThreadLocal<>();

  public final m8_2 source;
  public final Parser parser;

  public ParserHolder(k6_2 packageLevel) {
    this.source = packageLevel;
    // The parser is fetched once in the constructor and reused for every decode.
    parser = packageLevel.getParserForType();
  }

}
